/*
 * Builds a new offline file through OlmtLib and saves it under a fresh name when subscribed. The
 * library fills a ByteArrayRef from the picture info and is also given the size of the existing
 * file at filePath. On a zero result the repository writes that buffer together with the thumbnail
 * bytes. The status of the Resource2 it returns then decides between success and error.
 */
package app.thermal.offline

import com.dalsabex.thermallib.ByteArrayRef
import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtLib

import app.error.ErrorCodeInfoException
import app.res.ResourceStatus

import app.log.Logger

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import hik.common.yyrj.businesscommon.entry.OfflineFileModel

import java.io.File

/**
 * 生成离线文件
 */
internal class OfflineGenerateOnSubscribe(
    private val repository: OfflineRepositoryImpl,
    private val filePath: String,
    private val offlinePicInfo: OfflinePicInfoV2,
    private val thumbImageBuffer: ByteArray
) : SingleOnSubscribe<OfflineFileModel> {

    override fun subscribe(emitter: SingleEmitter<OfflineFileModel>) {
        val offlineImageBuffer = ByteArrayRef()
        // File.length() gives 0 for a missing file, and the Long is narrowed to Int for the native
        // call.
        val oldImageSize = File(filePath).length()
        Logger.log("OfflineRepositoryImpl", "generateOfflineFile offlineFilePath: $filePath  fileExist: ${File(filePath).exists()}")
        Logger.log("OfflineRepositoryImpl", "generateOfflineFile oldImageSize $oldImageSize")
        val offlinePicGenerateV2 =
            OlmtLib.getInstance()
                .offlinePicGenerateV2(offlinePicInfo, offlineImageBuffer, oldImageSize.toInt())
        if (offlinePicGenerateV2 == 0) {
            val offlineFileModel =
                repository.saveOfflineFile(offlineImageBuffer.byteArray, thumbImageBuffer)
            // A SUCCESS result is read through data!! and a failure through exception!!; if either
            // is null, the throw reaches the subscriber as an error via Single.create.
            if (offlineFileModel.status == ResourceStatus.SUCCESS) {
                emitter.onSuccess(offlineFileModel.data!!)
            } else {
                emitter.onError(offlineFileModel.exception!!)
            }
        } else {
            emitter.onError(ErrorCodeInfoException(offlinePicGenerateV2))
        }
    }
}
