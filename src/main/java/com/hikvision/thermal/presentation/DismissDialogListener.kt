/*
 * Stateless shared button handler that only dismisses the dialog whose button was clicked.
 */
package com.hikvision.thermal.presentation

import hik.pm.widget.sweetdialog.SweetDialog

object DismissDialogListener : SweetDialog.ButtonClickListener {

    override fun onButtonClick(dialog: SweetDialog) {
        dialog.dismiss()
    }
}
