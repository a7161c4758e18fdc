/*
 * Saves the device name when any touch arrives while the name field has focus. Returning false
 * lets the touched view still handle the event.
 */
package hik.business.yyrj.deviceconfig

import android.view.MotionEvent
import android.view.View
import hik.common.toast.uicommon.widget.PowerfulEditText

internal class TouchListener(private val fragment: DeviceSettingFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (fragment.requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).hasFocus()) {
            fragment.saveDeviceName()
        }
        return false
    }
}
