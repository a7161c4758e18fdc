package com.hikvision.thermal

import com.liulishuo.filedownloader.util.FileDownloadHelper

// Every download uses a single connection
internal object DefaultResultListener : FileDownloadHelper.ConnectionCountAdapter {

    /**
     * Returns 1 whatever the id, name, path or length, so no download is split into parts.
     */
    override fun determineConnectionCount(id: Int, name: String, path: String, length: Long): Int = 1

}
