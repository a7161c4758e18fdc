/*
 * Implements the repository over the OlmtLib singleton, where each returned Single wraps an
 * OnSubscribe class that calls the library and calls back into this class. writeOfflineFiles
 * overwrites an existing raw file and its thumbnail in place and then renames both with a
 * timestamp id. saveOfflineFile writes a new raw file and thumbnail under a fresh id. The output
 * field is shared by every process call.
 */
package app.thermal.offline

import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtInitData
import com.dalsabex.thermallib.OlmtInput
import com.dalsabex.thermallib.OlmtLib
import com.dalsabex.thermallib.OlmtOutput

import app.capture.file.CaptureBusiness
import app.capture.file.JpegFrame
import app.capture.file.LocalFileUtils
import app.capture.file.buildNewFilePath
import app.capture.file.makeIdName
import app.error.ErrorCodeReasonException
import app.offline.resource.Resource2

import app.log.Logger

import io.reactivex.Single

import hik.common.yyrj.businesscommon.entry.OfflineFileModel

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale

class OfflineRepositoryImpl : OfflineRepository {

    /**
     * A single output object that every process subscription passes to the library and then emits,
     * so a later call writes into an instance that an earlier subscriber may still hold.
     */
    internal var output: OlmtOutput = OlmtOutput()

    companion object {
        private const val TAG = "OfflineRepositoryImpl"
    }


    override fun initialize(olmtInitData: OlmtInitData): Boolean {
        val result = OlmtLib.getInstance().olmtInit(olmtInitData)
        Logger.log(TAG, "olmtInit $result ")
        // The init result is only logged, and true is returned whatever its value.
        return true
    }

    override fun process(olmtInput: OlmtInput): Single<OlmtOutput> {
        return Single.create(OlmtProcessOnSubscribe(this, olmtInput))
    }

    override fun release() {
        OlmtLib.getInstance().olmtRelease()
    }

    override fun generateOfflineFile(
        filePath: String,
        offlinePicInfo: OfflinePicInfoV2,
        thumbImageBuffer: ByteArray
    ): Single<OfflineFileModel> {

        return Single.create(
            OfflineGenerateOnSubscribe(
                this,
                filePath,
                offlinePicInfo,
                thumbImageBuffer
            )
        )
    }

    override fun replaceOfflineFile(
        fileName: String,
        filePath: String,
        offlinePicInfo: OfflinePicInfoV2,
        thumbImageBuffer: ByteArray
    ): Single<OfflineFileModel> {
        return Single.create(
            OfflineReplaceOnSubscribe(
                this,
                filePath,
                offlinePicInfo,
                fileName,
                thumbImageBuffer
            )
        )
    }

    override fun decompose(filePath: String): Single<OfflinePicInfoV2> {
        return Single.create(
            OfflineDecomposeOnSubscribe(
                filePath
            )
        )
    }

    /**
     * Returns an error with code 10001 only when filePath does not exist; a write failure throws
     * instead of returning an error.
     */
    fun writeOfflineFiles(
        fileName: String,
        filePath: String,
        offlineFile: ByteArray,
        picBuffer: ByteArray
    ): Resource2<OfflineFileModel> {
        val fileResult = File(filePath)
        if (!fileResult.exists()) {
            return Resource2.error(ErrorCodeReasonException(10001))
        }

        // Passing false truncates the file, so the new bytes fully replace the old content rather
        // than being appended.
        val offlineFileOutputStream = FileOutputStream(filePath, false)
        offlineFileOutputStream.write(offlineFile)
        offlineFileOutputStream.close()

        // The thumbnail path is looked up by the name without its .raw suffix, so a.raw uses a;
        // removeSuffix leaves any other name unchanged.
        val tempPicPath = LocalFileUtils.getThumbnailFilePath(fileName.removeSuffix(".raw"), false)
        val thumbOutStream = FileOutputStream(tempPicPath, false)
        thumbOutStream.write(picBuffer)
        thumbOutStream.flush()
        thumbOutStream.close()

        val cal = Calendar.getInstance()
        // Builds a 17-digit stamp from a 4-digit year, 2 digits each for month, day, hour, minute
        // and second, and 3 for milliseconds. Calendar months start at 0, so month index 0 prints
        // as 01.
        val timestamp = String.format(
            Locale.getDefault(),
            "%04d%02d%02d%02d%02d%02d%03d",
            cal[Calendar.YEAR],
            cal[Calendar.MONTH] + 1,
            cal[Calendar.DAY_OF_MONTH],
            cal[Calendar.HOUR_OF_DAY],
            cal[Calendar.MINUTE],
            cal[Calendar.SECOND],
            cal[Calendar.MILLISECOND]
        )
        val uid = String.format(Locale.getDefault(), "%s", timestamp)
        // Each pair holds a name and a path; the thumbnail gets its own pair from the .jpg form of
        // the name and the thumbnail path, using the same uid so the two files stay matched.
        val filePathResult = buildNewFilePath(fileName, filePath, uid)
        val newOfflineFileName = filePathResult.first
        val newOfflineFilePath = filePathResult.second
        var newThumbFilePath =
            buildNewFilePath(fileName.replace(".raw", ".jpg"), tempPicPath, uid).second
        // The renames run only after both writes, and the returned model names the new paths
        // whether or not either rename reports success.
        val renameResul = File(filePath).renameTo(File(newOfflineFilePath))
        Logger.log("rename", "renameResul:$renameResul")
        File(tempPicPath).renameTo(File(newThumbFilePath))
        return Resource2.success(
            OfflineFileModel(
                newOfflineFileName,
                newOfflineFilePath,
                newThumbFilePath
            )
        )
    }

    /**
     * Wraps both buffers as JpegFrame with offset set to their full length and saves them under a
     * new id from makeIdName. It returns code 10000 when no raw path is available or when
     * writeJpeg reports failure.
     */
    fun saveOfflineFile(offlineFile: ByteArray, offlinePic: ByteArray): Resource2<OfflineFileModel> {
        val picFrame = JpegFrame()
        picFrame.data = offlinePic
        picFrame.offset = offlinePic.size
        val fileFrame = JpegFrame()
        fileFrame.data = offlineFile
        fileFrame.offset = offlineFile.size
        val fileName = makeIdName()
        val fileNew = LocalFileUtils.getRawFilePath(fileName, true) ?: return Resource2.error(ErrorCodeReasonException(10000))
        val tempPicPath = LocalFileUtils.getThumbnailFilePath(fileName, true)

        Logger.log("saveOfflinePic", "saveOfflinePic() called with: offlineFile = [ $offlineFile ], offlinePic = [ $offlinePic ]")
        // The thumbnail is saved only after the raw write succeeds, and the result of saveJpeg is
        // not checked.
        if (CaptureBusiness.instance.writeJpeg(fileFrame, fileNew)) {
            CaptureBusiness.instance.saveJpeg(picFrame, tempPicPath)
            return Resource2.success(
                OfflineFileModel(
                    fileName, fileNew, tempPicPath
                )
            )
        }
        return Resource2.error(ErrorCodeReasonException(10000))
    }
}
