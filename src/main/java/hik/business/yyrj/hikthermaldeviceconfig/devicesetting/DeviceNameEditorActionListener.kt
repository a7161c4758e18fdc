/*
 * Saves the device name when the keyboard's Done action fires and logs every action id. Returning
 * false lets the view run its default handling as well.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.log.Logger

internal class DeviceNameEditorActionListener(private val fragment: HikThermalDeviceSettingFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Logger.debug(fragment.TAG, fragment.TAG + " KeyEvent:" + actionId)
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.saveDeviceNameOnDone()
        }
        return false
    }
}
