/*
 * Media-scan listener for sharing that only logs the path of each completed scan.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.media.MediaScannerConnection
import android.net.Uri
import lib.core.common.base.util.logi

/**
 * 功能：选择分享时使用的扫描
 */
internal class ShareScanListener private constructor() : MediaScannerConnection.OnScanCompletedListener {

    /**
     * Holds one shared instance, since the listener keeps no state.
     */
    companion object {
        val instance = ShareScanListener()
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        "shareBtn".logi("onScanCompleted : $path")
    }
}
