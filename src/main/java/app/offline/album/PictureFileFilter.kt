/*
 * Accepts names ending in the image or raw extension from LocalFileUtils; the check is
 * case-sensitive.
 */
package app.offline.album

import app.capture.file.LocalFileUtils
import java.io.File
import java.io.FilenameFilter

internal object PictureFileFilter : FilenameFilter {
    override fun accept(file: File, name: String): Boolean =
      name.endsWith(LocalFileUtils.imageExt) || name.endsWith(LocalFileUtils.getRawExt())
}
