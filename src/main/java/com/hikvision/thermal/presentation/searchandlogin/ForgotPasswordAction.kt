/*
 * Forgot-password action. It closes the password input dialog, then opens a rounded single-text
 * dialog saying that a factory reset restores the device and lets its password be reset, with
 * DialogDismisser as the dialog's listener.
 */
package com.hikvision.thermal.presentation.searchandlogin

import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.widget.PasswordInputDialog
import hik.common.toast.uicommon.widget.SingleTextDialog

internal class ForgotPasswordAction(
    private val dialog: PasswordInputDialog,
    private val fragment: SearchAndLoginFragment,
    private val ipAddress: String,
    private val deviceTypeAlias: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        // Dismissed first, so the two dialogs are never on screen together.
        dialog.dismiss()
        val dialogSingleText =
            SingleTextDialog(
                fragment.requireContext(),
                R.style.RoundCornerDialog
            )
        dialogSingleText.setTitleRes(R.string.ForgotPassword)
        dialogSingleText.setContentRes(R.string.TheDeviceCanBeRestoredToFactorySettingsAndThePasswordCanBeReset)
        dialogSingleText.setListener(
            DialogDismisser
        )
        dialogSingleText.show()
    }
}
