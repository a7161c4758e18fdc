/*
 * Runs as a foreground service that hands the same LocalBinder to every client that binds. A
 * client sets callback on that binder, and DownloadListener reaches the same binder through
 * getBinder. Events therefore pass from the downloader to the client without the listener holding
 * the client. onCreate puts a weak reference to the service into the binder and then enters the
 * foreground with a starting notification.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.log.Logger
import hik.business.yyrj.hikthermaldeviceconfig.DrawableResources
import hik.common.hi.framework.manager.HiFrameworkApplication
import java.lang.ref.WeakReference

class DownloadService : Service() {

    private val binder = LocalBinder()

    private var startId = -1

    private val downloadListener = DownloadListener(this)

    override fun onBind(intent: Intent?): IBinder {
        Logger.log(TAG, "DownloadService onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.log(TAG, "DownloadService onCreate")
        binder.service = WeakReference(this)

        // Uses NOTIFICATION_ID, so later notify calls with that id from DownloadListener replace
        // this notification.
        startForeground(NOTIFICATION_ID, buildNotification())
        Logger.log(TAG, "DownloadService onStartCommand")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        // Runs only when unbindService is called on this service as a Context, and then drops the
        // foreground state and its notification.
        stopForeground(true)
    }

    private fun buildNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(
            HiFrameworkApplication.getInstance(), CHANNEL_ONE_ID
        )

        // A maximum of 100 with a value of 0 gives a determinate bar, which DownloadListener then
        // fills in percent.
        notificationBuilder.setProgress(100, 0, false)
        notificationBuilder.setSmallIcon(DrawableResources.widget_augustus_window_display_icon_record_bg)
        notificationBuilder.setContentTitle("Downloading")
        notificationBuilder.setContentText("DeviceUpdate Demo")

        return notificationBuilder.build()
    }

    class LocalBinder : Binder() {
        /**
         * Weak, so the binder does not keep the service alive. It is set in onCreate, and reading
         * it before then throws.
         */
        lateinit var service: WeakReference<DownloadService>
        var callback: DownloadCallback? = null   //用于将下载的数据传递出去
    }

    companion object {
        const val TAG = "DownloadService"
        const val NOTIFICATION_ID = 20123
        const val CHANNEL_ONE_ID = "notification_channel"

        fun getBinder(service: DownloadService): LocalBinder {
            return service.binder
        }
    }
}
