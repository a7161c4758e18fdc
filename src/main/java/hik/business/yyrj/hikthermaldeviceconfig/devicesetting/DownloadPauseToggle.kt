/*
 * Maps the pause toggle onto the download. True cancels the firmware download task. False resumes
 * by calling startFirmwareDownload again with the fragment's network callback.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.log.Logger

internal class DownloadPauseToggle(private val fragment: HikThermalDeviceSettingFragment) : (Boolean) -> Unit {
    override fun invoke(pause: Boolean) {
        onPauseToggled(pause)
    }

    fun onPauseToggled(pause: Boolean) {
        if (pause) {
            Logger.info(fragment.TAG, "pause download")
            fragment.firmwareUpdateViewModel.cancelDownloadTask()

        } else {
            Logger.info(fragment.TAG, "resume download")
            fragment.firmwareUpdateViewModel.startFirmwareDownload(fragment.networkCallback)
        }
    }
}
