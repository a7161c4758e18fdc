package hik.business.yyrj.offlinethermal.widget

import android.view.MotionEvent
import android.view.View

/**
 * Stops the repeating minus step when the finger is lifted.
 */
internal class MinusTouchListener(val dialog: ThermalSettingDialog): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            dialog.minusDisposable?.dispose()
        }
        // Returning false lets the view keep handling the touch, so its click and long click still
        // fire.
        return false
    }
}
