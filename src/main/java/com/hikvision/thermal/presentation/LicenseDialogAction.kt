/*
 * Runs when the license dialog is declined. It closes that dialog and reuses the given common
 * dialog as a confirmation that explains the agreement. Both buttons dismiss the confirmation:
 * cancel finishes the hosting activity, and confirm shows the fragment's license dialog again so
 * the user can choose once more.
 */
package com.hikvision.thermal.presentation

import android.view.Gravity
import app.ui.ids.CommonDialog
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.widget.SoftwareLicensingDialog

internal class LicenseDialogAction(private val fragment: MainFragment, private val dialog: CommonDialog): (SoftwareLicensingDialog) -> Unit {

    override fun invoke(licenseDialog: SoftwareLicensingDialog) {
        licenseDialog.dismiss()
        dialog.setTitleRes(R.string.SoftwareLicenseAgreement)
        dialog.setContent("Demo-Viewer" + fragment.getString(R.string.ProvideServicesToYouInStrictAccordanceWithTheSoftwareLicenseAgreement) + "\n\n" +
                fragment.getString(R.string.IfYouDoNotAgreeWithThisUpdateYouCanClickdisagreeAndExitTheApplication))
        dialog.setCancelTextRes(R.string.DisagreeAndQuit)
        // Outside touches and the back key are both disabled, so the dialog can only be left
        // through one of its two buttons.
        dialog.setTouchOutsideDismissible(false)
        dialog.setBackDismissible(false)
        dialog.setContentGravity(Gravity.LEFT)
        dialog.setConfirmTextRes(R.string.IThinkAgain)

        dialog.setCancelListener {
            it.dismiss()
            fragment.requireActivity().finish()
        }
        dialog.setConfirmListener {
            it.dismiss()
            fragment.softwareLicensingDialog.show()
        }
        dialog.show()
    }
}
