/*
 * Listens to a firmware file download and drives the settings fragment's dialogs from it. Progress
 * callbacks update the download dialog's percentage while it shows. Completion closes that dialog,
 * prepares the local upgrade and picks a follow-up dialog, while an error closes it, shows a toast
 * and resets the download state. The pending, paused and warn callbacks do nothing.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.log.Logger
import widget.util.showFragmentToast
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

class FirmwareDownloadListener(private val fragment: HikThermalDeviceSettingFragment) : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask, totalOffset: Int, totalLength: Int) {
    }

    override fun completed(task: BaseDownloadTask) {
        Logger.log(fragment.TAG, "completed")
        fragment.firmwareDownloadDialog.dismiss()
        // prepareLocalUpgrade runs before the login check, so it still happens when the need-login
        // dialog is the one shown.
        val filePreOk = fragment.firmwareUpdateViewModel.prepareLocalUpgrade()
        if (!fragment.deviceSettingViewModel.enabled) {
            fragment.downloadCompleteNeedLoginDialog.show()
        } else if (filePreOk) {
            fragment.downloadCompleteDialog.show()
        } else {
            showFragmentToast(fragment, "file not exist or fileName is wrong")
            fragment.firmwareUpdateViewModel.resetDownloadState()
            Logger.log(fragment.TAG, "completed error ,file not exist or fileName is wrong")
        }
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        Logger.log(fragment.TAG, "download error $e")
        fragment.firmwareDownloadDialog.dismiss()
        showFragmentToast(fragment, "download failed")
        fragment.firmwareUpdateViewModel.resetDownloadState()
    }

    override fun paused(
        task: BaseDownloadTask,
        totalOffset: Int,
        totalLength: Int
    ) {
    }

    override fun progress(task: BaseDownloadTask, totalOffset: Int, totalLength: Int) {
        // Float division gives a fraction: 2500 of 10000 bytes gives 0.25 and a progress of 25. A
        // zero totalLength makes the division NaN or Infinity.
        val value = totalOffset / totalLength.toFloat()
        val progress = (value * 100).toInt()
        Logger.log(fragment.TAG, "firmware download progress:$progress")
        if (fragment.firmwareDownloadDialog.isShowing) {
            fragment.firmwareDownloadDialog.updateProgress(progress)
        }
    }

    override fun warn(task: BaseDownloadTask) {
    }

}
