package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.log.Logger
import d.h.a.a_2
import d.h.a.n
import d.h.a.x
import hik.business.yyrj.hikthermaldeviceconfig.ThermalDeviceConfigStrings
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.CHANNEL_ONE_ID
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.NOTIFICATION_ID
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.TAG
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.getBinder
import hik.common.hi.framework.manager.HiFrameworkApplication

/**
 * Turns download events into notification updates and forwards each one to the binder's callback,
 * which may be null.
 */
class DownloadListener(private val service: DownloadService) : n() {
    private val notificationBuilder = NotificationCompat.Builder(
        HiFrameworkApplication.getInstance(), CHANNEL_ONE_ID
    )

    /**
     * Must be assigned before the first progress or completion event, or those handlers throw.
     */
    lateinit var notifyManager: NotificationManager

    override fun a(
        task: a_2?,
        e: Throwable?
    ) {
        Logger.log(TAG, "error $e")
        getBinder(service).callback?.onError(task, e)
    }

    /**
     * Posts the completion text, leaves the foreground, then tells the callback, so the final
     * notification is already shown when the callback runs.
     */
    override fun b(task: a_2?) {
        notificationBuilder.b(service.getString(ThermalDeviceConfigStrings.DownloadingCompleted))
        notifyManager.notify(NOTIFICATION_ID, notificationBuilder.build())

        service.stopForeground(true)
        x.b().a(true)
        getBinder(service).callback?.onCompleted(task)
    }

    override fun c(
        task: a_2?,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        Logger.log(TAG, "soFarBytes $soFarBytes")
        Logger.log(TAG, "currentThread: ${Thread.currentThread()}")
        // Float division avoids integer truncation to 0; 512 of 2048 bytes gives 25. A totalBytes
        // of 0 yields NaN or infinity, and toInt turns those into 0 or Int.MAX_VALUE.
        val sub = soFarBytes / totalBytes.toFloat() * 100
        val percent = sub.toInt()
        Logger.log(TAG, "downloadprogress $percent")
        // Same builder each time, so earlier text settings carry over into every progress update.
        notificationBuilder.setProgress(100, percent, false);

        //更新通知
        notifyManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        getBinder(service).callback?.onProgress(task, soFarBytes, totalBytes)
    }

    override fun d(task: a_2?) {
        getBinder(service).callback?.onWarn(task)
    }

    override fun a(
        task: a_2?,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        getBinder(service).callback?.onPending(task, soFarBytes, totalBytes)
    }

    override fun b(
        task: a_2?,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        getBinder(service).callback?.onConnected(task, soFarBytes, totalBytes)
    }
}
