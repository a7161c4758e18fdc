package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import d.h.a.a_2

/**
 * Events forwarded from the download listener; every task argument may be null.
 */
interface DownloadCallback {
    fun onCompleted(task: a_2?)
    /**
     * Byte counts are passed through unchanged; callers compute their own percentage.
     */
    fun onProgress(task: a_2?, soFarBytes: Int, totalBytes: Int)
    fun onError(task: a_2?, e: Throwable?)
    fun onWarn(task: a_2?)
    fun onConnected(task: a_2?, soFarBytes: Int, totalBytes: Int)
    fun onPending(task: a_2?, soFarBytes: Int, totalBytes: Int)
}
