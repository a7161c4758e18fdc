/*
 * Accepts only file names ending with LocalFileUtils.videoExt; the match is case-sensitive.
 */
package app.offline.album

import app.capture.file.LocalFileUtils
import java.io.File
import java.io.FilenameFilter

internal object VideoFileFilter : FilenameFilter {
    override fun accept(file: File, name: String): Boolean {
        return name.endsWith(LocalFileUtils.videoExt)
    }
}
