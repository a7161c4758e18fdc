/*
 * Handles acceptance in the license dialog: it closes the dialog, then records in the fragment's
 * settings that software licensing permission was granted.
 */
package com.hikvision.thermal.presentation

import com.hikvision.thermal.presentation.widget.SoftwareLicensingDialog

internal class AcceptLicenseAction(private val fragment: MainFragment): (SoftwareLicensingDialog) -> Unit {

    override fun invoke(licenseDialog: SoftwareLicensingDialog) {
        licenseDialog.dismiss()
        fragment.settingConfig.isSoftwareLicensingPermission = true
    }

}
