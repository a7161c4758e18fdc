/*
 * Confirm action of a login dialog: it dismisses the dialog, selects the given device and opens
 * the online page.
 */
package com.hikvision.thermal.presentation.searchandlogin

import app.res.AppState
import app.ui.ids.CommonDialog

internal class LoginDialogConfirmAction(
    private val fragment: SearchAndLoginFragment,
    private val device: DeviceItem
) :
    (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
        fragment.selectedDevice = this.device
        AppState.instance.deviceInfoEntry = fragment.deviceInfoEntry
        // This runs after the assignment, so the device type is written on the entry that AppState
        // now holds.
        AppState.instance.deviceInfoEntry.deviceType = this.device.sadpDevice.deviceType
        fragment.navigateToOnline()
    }
}
