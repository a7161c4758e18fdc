/*
 * Receives each interval tick started by a long press on plus.
 */
package hik.business.yyrj.offlinethermal.widget

import android.widget.ImageView
import app.databinding.ResourceIds
import app.log.Logger

/**
 * Applies one plus step per tick while the plus button is still pressed.
 */
internal class PlusRepeatConsumer(val owner: PlusLongClickListener) : io.reactivex.functions.Consumer<Long> {
    override fun accept(t: Long) {
        Logger.log("SettingDialog", "plus: $t")
        // Does nothing if the plus view is not found.
        if (owner.dialog.findViewById<ImageView>(ResourceIds.plus) != null) {
            val view = owner.dialog.findViewById<ImageView>(ResourceIds.plus)
            // Ticks keep arriving until the subscription is disposed, so a tick after the button
            // is released changes nothing.
            if (view.isPressed) {
                Logger.log("SettingDialog", "plus")
                owner.dialog.adjustValue(true)
            }
        }
    }
}
