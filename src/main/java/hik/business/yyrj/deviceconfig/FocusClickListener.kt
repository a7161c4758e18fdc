/*
 * On a click, makes the device name field focusable again, including in touch mode. It then gives
 * the field focus and toggles the soft keyboard. Each step looks the field up again through the
 * fragment's view, so that view must exist.
 */
package hik.business.yyrj.deviceconfig

import android.view.View
import hik.common.toast.uicommon.widget.PowerfulEditText
import widget.util.toggleKeyboard

internal class FocusClickListener(private val fragment: DeviceSettingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).isFocusable = true
        fragment.requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).isFocusableInTouchMode = true
        fragment.requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).requestFocus()
        fragment.requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).findFocus()
        fragment.requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).toggleKeyboard()
    }
}
