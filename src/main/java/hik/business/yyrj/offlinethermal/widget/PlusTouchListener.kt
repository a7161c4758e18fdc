package hik.business.yyrj.offlinethermal.widget

import android.view.MotionEvent
import android.view.View

/**
 * Stops the repeating plus step when the finger is lifted.
 */
internal class PlusTouchListener(val dialog: ThermalSettingDialog): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            dialog.plusDisposable?.dispose()
        }
        // Returning false lets the view keep handling the touch, so its click and long click still
        // fire.
        return false
    }
}
