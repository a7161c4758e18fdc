/*
 * Treats touches on the attached view as leaving the name field: if the device name editor has
 * focus, the name is saved. This can run once per touch event. Returning false lets the touch
 * carry on to normal handling.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.view.MotionEvent
import android.view.View
import hik.business.yyrj.hikthermaldeviceconfig.IdResources
import hik.common.toast.uicommon.widget.PowerfulEditText

internal class DeviceNameTouchListener(private val fragment: HikThermalDeviceSettingFragment) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (fragment.requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET).hasFocus()) {
            fragment.saveDeviceNameOnDone()
        }
        return false
    }
}
