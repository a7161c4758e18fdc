/*
 * Builds file paths for captures, records, thumbnails and firmware under a thermal folder on
 * external storage, and manages those folders. Capture and record paths go into a per-day
 * subfolder named by %tF, the ISO yyyy-MM-dd form of today's date; thumbnail and firmware paths do
 * not. The capture, raw, record and firmware path builders first delete any plain file that holds
 * the folder's name, then may create the folder, and return null when creation fails. It also
 * computes MD5 sums, deletes folder trees and turns a package URL into a file name.
 */
package app.capture.file

import android.os.Environment
import app.log.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale

internal object LocalFileUtils {

    var basePath = Environment.getExternalStorageDirectory().absolutePath + "/thermal"
    var vendorPath = Environment.getExternalStorageDirectory().absolutePath + "/T-Vision"
    /**
     * Computed once when the object is initialised, so a later change to basePath does not move
     * it.
     */
    val logPath = basePath + "/log"
    private var recordDirName = "record"
    private var captureDirName = "capture"
    private var firmwareDirName = "firmware"
    private var thumbnailDirName = ".thumbnails"
    var videoExt = ".mp4"
    var imageExt = ".jpg"
    private var rawExt = ".raw"
    private const val INVALID_FILENAME_CHARS = "[/:*?\"<>\\\\|]"

    private var TAG = "LocalFileUtils"

    fun getRawExt(): String = rawExt

    fun getRecordDirByDate(): String {
        val locale = Locale.getDefault()
        val date = String.format(locale, "%tF", Calendar.getInstance())
        return "$basePath/$recordDirName/$date"
    }

    fun getRecordDir(): String {
        return "$basePath/$recordDirName"
    }

    fun getThumbnailDir(): String {
        return "$basePath/$thumbnailDirName"
    }

    /**
     * Returns the path even when the directory could not be made, since the ensureDir result is
     * not checked.
     */
    fun getThumbnailFilePath(fileNameNoExt: String, createDir: Boolean): String {
        val thumbnailDir = getThumbnailDir()
        if (createDir) ensureDir(thumbnailDir)
        val fileExt = imageExt
        return thumbnailDir + File.separator + fileNameNoExt + fileExt
    }

    fun getRecordDirFor(date: String): String {
        return "$basePath/$recordDirName/$date"
    }


    fun getCaptureDir(): String {
        return "$basePath/$captureDirName"
    }

    fun getCaptureDirByDate(): String {
        val locale = Locale.getDefault()
        val date = String.format(locale, "%tF", Calendar.getInstance())
        return "$basePath/$captureDirName/$date"
    }

    fun getCaptureDirFor(date: String): String {
        return "$basePath/$captureDirName/$date"
    }

    fun getFirmwareDir(): String {
        return "$basePath/$firmwareDirName"
    }

    /**
     * Reads the file in 1024-byte chunks into the digest. BigInteger.toString(16) drops leading
     * zeros, so the hex string can be shorter than 32 characters. A missing file or any exception
     * gives null.
     */
    fun getFileMd5(filePath: String): String? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }

        val buffer = ByteArray(1024)
        var len: Int
        var inputStream: FileInputStream? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(file)
            while (true) {
                len = inputStream.read(buffer, 0, 1024)
                if (len == -1) {
                    break
                }

                digest.update(buffer, 0, len)
            }

            val bigInt = BigInteger(1, digest.digest())
            return bigInt.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return null
    }

    fun ensureDir(path: String): Boolean {
        val dir = File(path)
        // True when the directory already exists or mkdirs creates it. A plain file at the path
        // makes mkdirs fail, so the result is false.
        return (dir.exists() && dir.isDirectory) || dir.mkdirs()
    }

    fun getImageFilePath(fileNameNoExt: String, createDir: Boolean): String? {
        val oldCaptureDirFile = File(getCaptureDir())
        // A plain file with the capture folder's name would block mkdirs, so it is removed first.
        if (oldCaptureDirFile.exists() && oldCaptureDirFile.isFile) {
            oldCaptureDirFile.delete()
        }

        val captureDir = getCaptureDirByDate()

        val oldDirFile = File(basePath)
        if (oldDirFile.exists() && oldDirFile.isFile) {
            oldDirFile.delete()
        }

        // With createDir false the path is built without touching the disk.
        if (createDir && !ensureDir(captureDir)) {
            return null
        }

        val fileExt = imageExt

        return captureDir + File.separator + fileNameNoExt + fileExt
    }

    fun getRawFilePath(fileNameNoExt: String, createDir: Boolean): String? {
        val oldCaptureDirFile = File(getCaptureDir())
        if (oldCaptureDirFile.exists() && oldCaptureDirFile.isFile) {
            oldCaptureDirFile.delete()
        }

        val captureDir = getCaptureDirByDate()

        val oldDirFile = File(basePath)
        if (oldDirFile.exists() && oldDirFile.isFile) {
            oldDirFile.delete()
        }

        if (createDir && !ensureDir(captureDir)) {
            return null
        }

        val fileExt = rawExt

        return captureDir + File.separator + fileNameNoExt + fileExt
    }

    /**
     * Same steps as getImageFilePath, but in the dated record folder with the video extension.
     */
    fun getRecordFilePath(fileNameNoExt: String, createDir: Boolean): String? {
        val oldRecordDirFile = File(getRecordDir())
        if (oldRecordDirFile.exists() && oldRecordDirFile.isFile) {
            oldRecordDirFile.delete()
        }

        val recordDir = getRecordDirByDate()

        val oldDirFile = File(basePath)
        if (oldDirFile.exists() && oldDirFile.isFile) {
            oldDirFile.delete()
        }

        if (createDir && !ensureDir(recordDir)) {
            return null
        }

        val fileExt = videoExt

        return recordDir + File.separator + fileNameNoExt + fileExt
    }

    /**
     * The firmware folder is not dated, and the name gets no extension.
     */
    fun getFirmwareFilePath(fileNameNoExt: String, createDir: Boolean): String? {
        val firmwareDir = getFirmwareDir()

        val oldDirFile = File(basePath)
        if (oldDirFile.exists() && oldDirFile.isFile) {
            oldDirFile.delete()
        }

        if (createDir && !ensureDir(firmwareDir)) {
            return null
        }

        val fileExt = ""

        return firmwareDir + File.separator + fileNameNoExt + fileExt
    }

    fun clearFirmware() {
        val firmwareDir = getFirmwareDir()
        deleteRecursively(File(firmwareDir))
    }

    /**
     * Deletes depth first, so each folder is empty before its own delete. If listFiles returns
     * null the root is left in place. A child that fails to delete also makes the final delete of
     * its parent fail.
     */
    fun deleteRecursively(rootDir: File) {

        if (rootDir.exists()) {// 判断文件是否存在

            if (rootDir.isDirectory) {// 判读是否是目录
                Logger.log(TAG, rootDir.absolutePath)
                val children = rootDir.listFiles() ?: return// 若有子文件（夹），则递归删除
                for (child in children) {
                    if (child.isDirectory) {
                        deleteRecursively(child)
                    } else {
                        child.delete()
                    }
                }
            }
            rootDir.delete()
        }
    }

    // joins the second-to-last path segment, without dashes, with the last one
    fun buildPackageName(packageUrl: String): String? {
        val urlParts = packageUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Needs at least two segments after trailing empty ones are dropped. For dl/my-app/v1.bin
        // the result is myapp_v1.bin, while a single segment such as abc gives null.
        return if (urlParts.size - 2 >= 0) {
            urlParts[urlParts.size - 2].replace("-", "") + "_" + urlParts[urlParts.size - 1]
        } else {
            null
        }
    }
}
