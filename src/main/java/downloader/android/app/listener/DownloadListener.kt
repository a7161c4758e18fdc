package downloader.android.app.listener

import java.io.File

/**
 * Progress of a file download: bytes done out of max, the finished file, or the failure.
 */
interface DownloadListener {
    fun onProcess(max: Int, process: Int)

    fun onFileDone(file: File?)

    fun onError(e: Exception?)
}
