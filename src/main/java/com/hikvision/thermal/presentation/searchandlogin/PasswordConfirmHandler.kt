/*
 * Handles a password confirmed in the password dialog. Accepted input closes the dialog, is saved
 * through the fragment, and then drives a login by serial number.
 */
package com.hikvision.thermal.presentation.searchandlogin

import com.hikvision.thermal.presentation.widget.PasswordInputDialog
import app.log.Logger

internal class PasswordConfirmHandler(
    private val dialog: PasswordInputDialog,
    private val fragment: SearchAndLoginFragment,
    private val hostAddress: String,
    private val username: String,
    private val serialNo: String
) :
    (String) -> Unit {

    override fun invoke(password: String) {
        Logger.info("SearchAndLoginFragment", "SearchAndLoginFragment password received")
        // Passwords under 8 characters are ignored and the dialog stays open.
        if (password.length < 8) {
            return
        }
        dialog.dismiss()
        fragment.saveIpAndPassword(password)
        fragment.loginBySerial(serialNo, password)
    }
}
