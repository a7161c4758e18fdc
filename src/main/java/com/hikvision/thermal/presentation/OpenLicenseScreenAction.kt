/*
 * Closes the license dialog, then starts SoftwareLicensingActivity from the fragment's context to
 * show the full license.
 */
package com.hikvision.thermal.presentation

import android.content.Intent
import com.hikvision.thermal.presentation.widget.SoftwareLicensingDialog

internal class OpenLicenseScreenAction(private val fragment: MainFragment): (SoftwareLicensingDialog) -> Unit {

    override fun invoke(licenseDialog: SoftwareLicensingDialog) {
        licenseDialog.dismiss()
        fragment.startActivity(Intent(fragment.requireContext(), SoftwareLicensingActivity::class.java))
    }
}
