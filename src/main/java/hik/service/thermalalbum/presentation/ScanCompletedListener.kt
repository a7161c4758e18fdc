/*
 * Logs each scanned path and posts a ShowMissingFileToast to the main looper. The scanner reports
 * completion off the main thread, and toasts need a looper thread.
 */
package hik.service.thermalalbum.presentation

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import app.log.Logger

/**
 * @description 保存到本地相册后的扫描回调，文件不存在时在主线程提示。
 */
class ScanCompletedListener(val view: View) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String, uri: Uri?) {
        Logger.debug("onSaveToNativeAlbumClicked", "onScanCompleted : $path")
        Handler(Looper.getMainLooper()).post(ShowMissingFileToast(this, path))
    }
}
