package hik.business.yyrj.offlinethermal.widget

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * Starts a 100 ms tick that repeats the plus step while the button is held.
 */
internal class PlusLongClickListener(val dialog: ThermalSettingDialog) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // The handle is kept in leftCallback so that lifting the finger can end the repeat.
        dialog.leftCallback = g.a.j_2.a(0L, 100L, TimeUnit.MILLISECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .b(
                PlusRepeatConsumer(this)
            )
        // Returning true consumes the long click, so no extra click step follows on release.
        return true
    }
}
