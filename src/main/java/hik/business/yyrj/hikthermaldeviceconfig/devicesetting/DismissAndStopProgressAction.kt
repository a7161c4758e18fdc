/*
 * Closes the download dialog, sets its progress back to 0 and resets the firmware view model's
 * download state, as the download error path also does.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import hik.common.toast.uicommon.widget.DownloadDialog

internal class DismissAndStopProgressAction(private val fragment: HikThermalDeviceSettingFragment) : (DownloadDialog) -> Unit {
    override fun invoke(it: DownloadDialog) {
        it.dismiss()
        fragment.firmwareDownloadDialog.updateProgress(0)
        fragment.firmwareUpdateViewModel.resetDownloadState()
    }
}
