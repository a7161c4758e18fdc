/*
 * Immutable name, file path and thumbnail path of an offline file; @Keep preserves it through code
 * shrinking.
 */
package hik.common.yyrj.businesscommon.entry

import androidx.annotation.Keep

@Keep
class OfflineFileModel(val fileName:String, val filePath: String, val thumbnailsPath: String)
