/*
 * Logs each tick and calls dialog.adjustValue(false) only while the ResourceIds.minus button
 * exists and is pressed; after release, ticks only log.
 */
package hik.business.yyrj.offlinethermal.widget

import android.widget.ImageButton
import app.log.Logger
import io.reactivex.functions.Consumer
import app.databinding.ResourceIds

class MinusRepeatTask (private val starter: MinusRepeatStarter) : Consumer<Long> {
    override fun accept(t: Long) {
        Logger.d("SettingDialog", "minus: $t")
        starter.dialog.findViewById<ImageButton>(ResourceIds.minus)?.run {
            if(isPressed) {
                Logger.d("SettingDialog", "minus")
                starter.dialog.adjustValue(false)
            }
        }
    }
}
