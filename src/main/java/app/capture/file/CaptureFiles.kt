/*
 * Names, writes, renames and deletes capture and recording files, using LocalFileUtils for
 * directory paths and CaptureBusiness for the JPEG writes. Names come from the current time as a
 * 17-digit stamp running from year to millisecond, placed twice around a prefix and marker.
 * Captures copy the decoder's buffer and numbers from a PlayConfig into a JpegFrame before
 * writing.
 */
package app.capture.file

import app.log.Logger
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale

@Throws(IOException::class)
fun buildNewFilePath(fileName: String, filePath: String, newTime: String): kotlin.Pair<String, String> {
    // Example: filePath /a/I_1_E.jpg with fileName I_1_E splits into /a/ and .jpg. With newTime T
    // the name becomes I_T_E, and the returned path is /a/I_T_E, the part before the name plus the
    // new name. A fileName that does not occur in filePath, or that has no underscore, makes an
    // index call throw IndexOutOfBoundsException.
    val nameParts = filePath.split(fileName).toMutableList()

    val oldNameParts = fileName.split("_").toMutableList()
    val newName = oldNameParts.apply { set(1, newTime) }.joinToString("_")
    nameParts[1] = newName
    Logger.log("getNewFilePath", "getNewFilePath() called newName: $newName")

    val newFilePath = nameParts[0] + nameParts[1]
    Logger.log("getNewFilePath", "getNewFilePath() called newFilePath: $newFilePath")

    return Pair(newName, newFilePath)
}

fun saveCapture(captureParam: PlayConfig, callback: ((String, String, String) -> Unit)?): Boolean {

    val jpeg = JpegFrame()
    jpeg.data = captureParam.decoder.data
    jpeg.offset = captureParam.decoder.format
    jpeg.length = captureParam.decoder.width
    jpeg.flags = captureParam.decoder.height

    val filename = makeTimestampName()
    // the replaced string is not kept, so the name keeps its "O"
    filename.replace("O", "T")

    // Null only when the dated capture directory cannot be created. The thumbnail write below
    // ignores its result, so a failed thumbnail still returns true.
    val filepath = filename.let { LocalFileUtils.getImageFilePath(it, true) }
    if (filepath != null) {
        val thumbpath = filename.let { LocalFileUtils.getThumbnailFilePath(it, true) }

        val writeState = CaptureBusiness.instance.writeJpeg(jpeg, filepath)
        if (!writeState) return false

        CaptureBusiness.instance.saveJpeg(jpeg, thumbpath)

        callback?.invoke(filename, filepath, thumbpath)

        return true

    } else {
        return false

    }

}

fun makeIdName(): String {
    val calendar = Calendar.getInstance()
    val locale = Locale.getDefault()
    val e1 = String.format(
        locale,
        "%04d%02d%02d%02d%02d%02d%03d",
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND),
        calendar.get(Calendar.MILLISECOND)
    )
    // The dollar sign is literal text, giving I_<stamp>_E_O_$<stamp>.
    return String.format(locale, "I_%s_E_O_$%s", e1, e1)
}

private fun makeTimestampName(): String {
    val calendar = Calendar.getInstance()
    val locale = Locale.getDefault()
    val e1 = String.format(
        locale,
        "%04d%02d%02d%02d%02d%02d%03d",
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND),
        calendar.get(Calendar.MILLISECOND)
    )
    return String.format(locale, "I_%s_NE_O_$%s", e1, e1)
}

/**
 * On a null parameter nothing is named. Otherwise the listener gets the name before the path is
 * resolved, and label becomes null if the record directory cannot be made.
 */
fun prepareRecord(recordParam: OverlayInfo?, recordNameListener: (String) -> Unit) {

    if (recordParam == null) {
        Logger.log("saveCapturePicture", "recordParam == null， 录像参数出错了...")
        return
    }

    val newFileName = makeRecordName()
    recordNameListener(newFileName)
    Logger.log("saveCapturePicture", "setRecordParam recordFileName: $newFileName")
    val recordFilePath = resolveCapturePath(newFileName)

    Logger.log("saveCapturePicture", "setRecordParam recordFilePath: $recordFilePath")
    recordParam.label = recordFilePath
}

private fun makeRecordName(): String {
    val rightNow = Calendar.getInstance()
    val locale = Locale.getDefault()
    val e1 = String.format(
        locale,
        "%04d%02d%02d%02d%02d%02d%03d",
        rightNow.get(Calendar.YEAR),
        rightNow.get(Calendar.MONTH) + 1,
        rightNow.get(Calendar.DAY_OF_MONTH),
        rightNow.get(Calendar.HOUR_OF_DAY),
        rightNow.get(Calendar.MINUTE),
        rightNow.get(Calendar.SECOND),
        rightNow.get(Calendar.MILLISECOND)
    )
    return String.format(locale, "R_%s_NE_O_$%s", e1, e1)
}

/**
 * Resolves to the dated record directory with the video extension, creating the directory if
 * needed.
 */
fun resolveCapturePath(fileName: String): String? = LocalFileUtils.getRecordFilePath(fileName, true)

fun deleteCaptureFile(fileName: String) {
    val picpath = resolveCapturePath(fileName)

    // Throws NullPointerException when the record directory cannot be created. A missing main file
    // returns early and leaves its thumbnail in place.
    val picFile = File(picpath!!)
    if (!picFile.exists()) {
        return
    }

    picFile.delete()

    val thumbnailPicPath = LocalFileUtils.getThumbnailFilePath(fileName, true)
    val thumbnailPicFile = File(thumbnailPicPath)
    thumbnailPicFile.delete()
}

/**
 * Writes only to the thumbnail path and returns that path whether or not the write succeeded.
 */
fun saveCaptureFile(fileName: String, captureParam: PlayConfig): String {
    val jpeg = JpegFrame()
    jpeg.data = captureParam.decoder.data
    jpeg.offset = captureParam.decoder.format
    jpeg.length = captureParam.decoder.width
    jpeg.flags = captureParam.decoder.height

    val path = LocalFileUtils.getThumbnailFilePath(fileName, true)
    CaptureBusiness.instance.saveJpeg(jpeg, path)

    return path
}
