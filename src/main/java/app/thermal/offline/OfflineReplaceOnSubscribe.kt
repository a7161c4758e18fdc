/*
 * Regenerates an offline file from edited picture info and overwrites the file at filePath instead
 * of adding a new entry. On subscribe it measures the current file and asks OlmtLib to fill a
 * buffer, stopping with a coded error if that fails. Otherwise it hands the buffer, fileName and
 * thumbnail to writeOfflineFiles, which also renames both files, and the emitted model carries the
 * new names and paths.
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

internal class OfflineReplaceOnSubscribe (
    private val repository: OfflineRepositoryImpl,
    private val filePath: String,
    private val offlinePicInfo: OfflinePicInfoV2,
    private val fileName: String,
    private val thumbImageBuffer: ByteArray
) : SingleOnSubscribe<OfflineFileModel> {
    override fun subscribe(emitter: SingleEmitter<OfflineFileModel>) {
        val offlineImageBuffer = ByteArrayRef()
        // The size is read before anything is written, so it describes the file being replaced; a
        // missing file gives 0.
        val oldImageSize = File(filePath).length()
        Logger.log("OfflineRepositoryImpl", "replaceOfflineFile offlineFilePath: $filePath  fileExist: ${File(filePath).exists()}")
        Logger.log("OfflineRepositoryImpl", "replaceOfflineFile oldImageSize $oldImageSize")
        // The generate result code is checked, so the write below only goes ahead when
        // generation succeeded.
        val generateResult = OlmtLib.getInstance()
            .offlinePicGenerateV2(offlinePicInfo, offlineImageBuffer, oldImageSize.toInt())
        if (generateResult != 0) {
            Logger.log("OfflineRepositoryImpl", "replaceOfflineFile generate result $generateResult")
            emitter.onError(ErrorCodeInfoException(generateResult))
            return
        }
        // The buffer holds the regenerated data at this point, and it replaces the existing file
        // content.
        val offlineFileModel =
            repository.writeOfflineFiles(
                fileName,
                filePath,
                offlineImageBuffer.byteArray,
                thumbImageBuffer
            )
        // writeOfflineFiles returns a missing target as an error Resource2 with code 10001 rather
        // than throwing, so that case arrives here through exception!!.
        if (offlineFileModel.status == ResourceStatus.SUCCESS) {
            emitter.onSuccess(offlineFileModel.data!!)
        } else {
            emitter.onError(offlineFileModel.exception!!)
        }
    }
}
