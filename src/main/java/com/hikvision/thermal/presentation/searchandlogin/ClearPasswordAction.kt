/*
 * A no-argument callback that wipes the dialog's entered password before dismissing it, so the
 * closed dialog holds no password.
 */
package com.hikvision.thermal.presentation.searchandlogin

import com.hikvision.thermal.presentation.widget.PasswordInputDialog

internal class ClearPasswordAction(private val dialog: PasswordInputDialog) : () -> Unit {

    override fun invoke() {
        dialog.password = ""
        dialog.dismiss()
    }

}
