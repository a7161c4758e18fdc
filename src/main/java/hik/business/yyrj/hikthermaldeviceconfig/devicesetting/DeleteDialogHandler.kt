/*
 * Confirm callback for a CommonDialog that dismisses the dialog and then opens either the firmware
 * download dialog or the switch-network dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

internal class DeleteDialogHandler(private val fragment: HikThermalDeviceSettingFragment) :
    Function1<CommonDialog, Unit> {

    override fun invoke(dialog: CommonDialog) {
        onDeleteConfirmed(dialog)
    }

    private fun onDeleteConfirmed(dialog: CommonDialog) {
        dialog.dismiss()
        if (fragment.firmwareUpdateViewModel.isDeviceSaved()) {
            // A saved device gets the fragment's network callback handed to the firmware view
            // model before the download dialog opens.
            fragment.firmwareUpdateViewModel.networkCallback = fragment.networkCallback
            fragment.firmwareDownloadDialog.show()
        } else {
            fragment.switchNetworkDialog.show()
        }
    }
}
