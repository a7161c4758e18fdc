package com.hikvision.thermal.presentation.setting.update

import android.content.Context
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.BaseHttpDownloadManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the APK over HTTP into downloadPath, reporting bytes done out of the length.
 */
class ApkDownloadConfig(private val context: Context, private val downloadPath: String) :
    BaseHttpDownloadManager() {

    @Volatile
    private var cancelled = false

    override fun download(apkUrl: String, apkName: String, listener: OnDownloadListener) {
        cancelled = false
        listener.start()
        try {
            val conn = URL(apkUrl).openConnection() as HttpURLConnection
            val max = conn.contentLength
            val dir = File(downloadPath).apply { mkdirs() }
            val apk = File(dir, apkName)
            var progress = 0
            conn.inputStream.use { input ->
                apk.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!cancelled) {
                        val len = input.read(buffer)
                        if (len == -1) break
                        output.write(buffer, 0, len)
                        progress += len
                        listener.downloading(max, progress)
                    }
                }
            }
            conn.disconnect()
            if (cancelled) listener.cancel() else listener.done(apk)
        } catch (e: Exception) {
            listener.error(e)
        }
    }

    override fun cancel() {
        cancelled = true
    }
}
