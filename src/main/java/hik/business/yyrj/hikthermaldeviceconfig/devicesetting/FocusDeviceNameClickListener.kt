/*
 * Makes the device name editor editable on click. It turns focus back on, including in touch mode,
 * requests focus and toggles the soft keyboard. Each step looks the view up again through
 * requireView, which throws if the fragment has no view.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.view.View
import hik.business.yyrj.hikthermaldeviceconfig.IdResources
import hik.common.toast.uicommon.widget.PowerfulEditText
import widget.util.toggleKeyboard

internal class FocusDeviceNameClickListener(private val fragment: HikThermalDeviceSettingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Focus has to be enabled before requestFocus, because requestFocus returns false for a
        // view that cannot take focus.
        fragment.requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET).isFocusable = true
        fragment.requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET).isFocusableInTouchMode = true
        fragment.requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET).requestFocus()
        fragment.requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET).findFocus()
        fragment.requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET).toggleKeyboard()
    }
}
