/*
 * Cancel button handler of ThermalSettingDialog. It hides the keyboard, dismisses the dialog, then
 * passes the dialog to the optional left click listener.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import widget.util.hideKeyboard

internal class CancelSettingClickListener(val dialog: ThermalSettingDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.hideKeyboard()
        // The dialog is dismissed before the listener runs.
        dialog.dismiss()
        dialog.leftClickListener?.invoke(dialog)
    }

}
