/*
 * On confirmation, closes the given dialog, shows the firmware download dialog and starts the
 * firmware download with the fragment's network callback.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

internal class StartDownloadAction(private val fragment: HikThermalDeviceSettingFragment) : (CommonDialog) -> Unit {

    override fun invoke(it: CommonDialog) {
        onDialogConfirmed(it)
    }

    fun onDialogConfirmed(it: CommonDialog) {
        it.dismiss()
        fragment.firmwareDownloadDialog.show()
        fragment.firmwareUpdateViewModel.startFirmwareDownload(fragment.networkCallback)
    }
}
