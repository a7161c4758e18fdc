/*
 * Turns FileDownloader events into notification updates and into calls on whatever
 * DownloadCallback the service binder currently holds. Progress and completion post a notification
 * under the same id the service used for startForeground, so they replace that notification
 * instead of adding another. The other events are only forwarded. When no callback is set, the
 * forward is skipped. notifyManager must be assigned before the first progress or completion
 * event.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.log.Logger
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import hik.business.yyrj.hikthermaldeviceconfig.ThermalDeviceConfigStrings
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.CHANNEL_ONE_ID
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.NOTIFICATION_ID
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.TAG
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadService.Companion.getBinder
import hik.common.hi.framework.manager.HiFrameworkApplication

class DownloadListener(private val service: DownloadService) : FileDownloadListener() {
    /**
     * Built once per listener and reused, so each update changes the same builder, and its title
     * and progress stay as last set.
     */
    private val notificationBuilder = NotificationCompat.Builder(
        HiFrameworkApplication.getInstance(), CHANNEL_ONE_ID
    ).setSmallIcon(android.R.drawable.stat_sys_download)

    lateinit var notifyManager: NotificationManager

    override fun error(
        task: BaseDownloadTask?,
        e: Throwable?
    ) {
        Logger.log(TAG, "error $e")
        getBinder(service).callback?.onError(task, e)
    }

    override fun completed(task: BaseDownloadTask?) {
        notificationBuilder.setContentTitle(service.getString(ThermalDeviceConfigStrings.DownloadingCompleted))
        notifyManager.notify(NOTIFICATION_ID, notificationBuilder.build())

        // Takes this service and the downloader's own service out of the foreground before telling
        // the client the file is done.
        service.stopForeground(true)
        FileDownloader.getImpl().stopForeground(true)
        getBinder(service).callback?.onCompleted(task)
    }

    override fun progress(
        task: BaseDownloadTask?,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        Logger.log(TAG, "soFarBytes $soFarBytes")
        Logger.log(TAG, "currentThread: ${Thread.currentThread()}")
        // Example: 2500 of 10000 bytes gives 25.0 and then 25. A totalBytes of 0 gives NaN or
        // infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val sub = soFarBytes / totalBytes.toFloat() * 100
        val percent = sub.toInt()
        Logger.log(TAG, "downloadprogress $percent")
        notificationBuilder.setProgress(100, percent, false);

        //更新通知
        notifyManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        getBinder(service).callback?.onProgress(task, soFarBytes, totalBytes)
    }

    override fun warn(task: BaseDownloadTask?) {
        getBinder(service).callback?.onWarn(task)
    }

    override fun pending(
        task: BaseDownloadTask?,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        getBinder(service).callback?.onPending(task, soFarBytes, totalBytes)
    }

    override fun paused(
        task: BaseDownloadTask?,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        getBinder(service).callback?.onConnected(task, soFarBytes, totalBytes)
    }
}
