package hik.business.yyrj.offlinethermal.widget

import android.view.View
import g.a.a.b.AndroidSchedulers
import app.schedulers.Schedulers
import g.a.j_2
import java.util.concurrent.TimeUnit

class MinusRepeatStarter (
        val dialog : ThermalSettingDialog
) : View.OnLongClickListener {
    override fun onLongClick(view : View?): Boolean {
        // The new subscription replaces dialog.repeatTask, so cancelling the hold is done through
        // that field.
        dialog.apply {
            // repeat the minus step every 100 ms while the button is held
            repeatTask = j_2.a(0, 100, TimeUnit.MILLISECONDS)
                    .b(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .b(MinusRepeatTask(this@MinusRepeatStarter))
        }
        // Returning true consumes the long click so no ordinary click fires on release.
        return true
    }
}
