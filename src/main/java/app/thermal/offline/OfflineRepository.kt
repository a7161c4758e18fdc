/*
 * Declares the offline library's lifecycle of initialize, per-frame process and release, plus the
 * file operations that turn picture info into files and back.
 */
package app.thermal.offline

import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtInitData
import com.dalsabex.thermallib.OlmtInput
import com.dalsabex.thermallib.OlmtOutput

import io.reactivex.Single

import hik.common.yyrj.businesscommon.entry.OfflineFileModel

/**
 * Except for initialize and release, every method returns a Single; the implementation builds each
 * one with Single.create, so no work runs until it is subscribed.
 */
interface OfflineRepository {

    /**
     * 离线库初始化
     */
    fun initialize(olmtInitData: OlmtInitData): Boolean

    /**
     * 离线帧数据处理
     */
    fun process(olmtInput: OlmtInput): Single<OlmtOutput>

    /**
     * 去除离线库内部资源
     */
    fun release()

    /**
     * 生成离线文件
     */
    fun generateOfflineFile(
        filePath: String,
        offlinePicInfo: OfflinePicInfoV2,
        thumbImageBuffer: ByteArray
    ): Single<OfflineFileModel>

    /**
     * 离线文件分解
     */
    fun decompose(filePath: String): Single<OfflinePicInfoV2>

    /**
     * 重新生成离线文件 覆盖之前
     */
    fun replaceOfflineFile(
        fileName: String,
        filePath: String,
        offlinePicInfo: OfflinePicInfoV2,
        thumbImageBuffer: ByteArray
    ): Single<OfflineFileModel>

}
