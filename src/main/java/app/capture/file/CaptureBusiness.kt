/*
 * Writes JPEG byte buffers to files through one lazily created singleton, whose creation is
 * synchronized. writeJpeg first makes sure the target file exists, then writes the buffer into it
 * and reports whether it worked. saveJpeg does the same write and drops the result.
 */
package app.capture.file

import app.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.LazyThreadSafetyMode

internal class CaptureBusiness private constructor() : CaptureWriter {

    fun saveJpeg(jpegData: JpegFrame, filePath: String) {
        writeJpeg(jpegData, filePath)
    }

    /**
     * Writes the first offset bytes of data, so offset serves as the byte count here. A null data
     * throws inside the try, so it is handled like any other write error: the file is deleted and
     * false is returned. The stream is closed in every case.
     */
    fun writeJpeg(jpegData: JpegFrame, filePath: String): Boolean {
        val picFile = prepareFile(filePath) ?: return false

        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(picFile)
            fos.write(jpegData.data!!, 0, jpegData.offset)
            fos.flush()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            if (!picFile.delete()) {
                Logger.log(TAG, "yyrj_deviceconfig_delete picFile failed")
            }
            false
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    private fun prepareFile(path: String): File? {
        val file = File(path)
        if (!file.exists()) {
            try {
                if (file.path.contains("thermal")) {
                    Logger.log("CaptureBusiness", "wrong path " + file.path)
                }
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

        }
        return file
    }

    companion object {
        private var TAG = "CaptureBusiness"
        private const val thermalWidth = 88
        private const val thermalHeight = 72
        private const val thermalQuality = 100

        val instance: CaptureBusiness by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CaptureBusiness() }
    }
}
