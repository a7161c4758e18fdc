/*
 * Logs every editor action and saves the device name when the action is Done. Returning false
 * leaves the event unconsumed, so the text view's default handling for the action still runs.
 */
package hik.business.yyrj.deviceconfig

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.log.Logger

internal class EditorActionListener(private val fragment: DeviceSettingFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Logger.info(fragment.TAG, "${fragment.TAG} KeyEvent:${actionId}")
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.saveDeviceName()
        }
        return false

    }
}
