package hik.business.yyrj.hikthermaldeviceconfig

import app.log.Logger
import d.h.a.a_2
import d.h.a.n

/**
 * Download callbacks from the downloader; only error, progress and completion are logged, the rest
 * do nothing.
 */
internal class FirmwareDownloadListener() : n() {

    override fun d(task: a_2?) {}

    override fun b(task: a_2?, soFarBytes: Int, totalBytes: Int) {}

    override fun a(task: a_2?, soFarBytes: Int, totalBytes: Int) {}

    override fun a(task: a_2?, throwable: Throwable?) {
        Logger.info("HikThermalDeviceConfigActivity", "firmware download error:" + throwable)
    }

    override fun c(task: a_2?, soFarBytes: Int, totalBytes: Int) {
        // With a totalBytes of 0 the float division gives NaN or Infinity, not an exception.
        val progress = soFarBytes.toFloat() / totalBytes
        // For example, 512 of 2048 bytes gives 0.25 and logs 25.
        Logger.info("HikThermalDeviceConfigActivity", "firmware download progress:" + (progress * 100).toInt())
    }

    override fun b(task: a_2?) {
        Logger.info("HikThermalDeviceConfigActivity", "completed")
    }

}
