/*
 * Accepts a file name as a date directory when it parses with the yyyy-MM-dd pattern, and rejects
 * it when parsing throws.
 */
package app.offline.album

import java.io.File
import java.io.FilenameFilter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 检查文件夹名称是否为日期文件夹
 */
internal object DateDirectoryFilter : FilenameFilter {
    override fun accept(file: File, name: String): Boolean {
        return try {
            // A new formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe, between scans.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val parse = format.parse(name)
            parse != null
        } catch (ep: ParseException) {
            ep.printStackTrace()
            return false
        }
    }
}
