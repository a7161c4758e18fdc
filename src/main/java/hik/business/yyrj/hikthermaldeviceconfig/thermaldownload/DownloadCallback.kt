/*
 * Lets a bound client receive download events that DownloadListener forwards through the service
 * binder, with byte counts passed on as Int values.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import com.liulishuo.filedownloader.BaseDownloadTask

interface DownloadCallback {
    fun onCompleted(task: BaseDownloadTask?)
    fun onProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int)
    fun onError(task: BaseDownloadTask?, e: Throwable?)
    fun onWarn(task: BaseDownloadTask?)
    fun onConnected(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int)
    fun onPending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int)
}
