/*
 * A shared button handler that only closes the SweetDialog it is attached to.
 */
package com.hikvision.thermal.presentation.login

import hik.pm.widget.sweetdialog.SweetDialog

internal object DismissDialogListener : SweetDialog.ButtonClickListener {
    override fun onButtonClick(dialog: SweetDialog) {
        dialog.dismiss()
    }
}
