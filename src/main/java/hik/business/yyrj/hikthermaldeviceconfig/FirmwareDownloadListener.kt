/*
 * Receives FileDownloader callbacks for a download task and only writes log lines: the error, a
 * whole-number percentage on each progress call, and completion. Warn, paused and pending do
 * nothing.
 */
package hik.business.yyrj.hikthermaldeviceconfig

import app.log.Logger
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

internal class FirmwareDownloadListener() : FileDownloadListener() {

    override fun warn(task: BaseDownloadTask?) {}

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

    override fun error(task: BaseDownloadTask?, throwable: Throwable?) {
        Logger.info("HikThermalDeviceConfigActivity", "firmware download error:" + throwable)
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // The division is done in float so it does not round down to 0: 512 of 2048 bytes gives
        // 0.25, which is logged as 25. A totalBytes of 0 gives a non-finite value.
        val progress = soFarBytes.toFloat() / totalBytes
        Logger.info("HikThermalDeviceConfigActivity", "firmware download progress:" + (progress * 100).toInt())
    }

    override fun completed(task: BaseDownloadTask?) {
        Logger.info("HikThermalDeviceConfigActivity", "completed")
    }

}
