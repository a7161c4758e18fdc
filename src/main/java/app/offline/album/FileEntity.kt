/*
 * Describes one deletion target: either a whole date directory or one file.
 */
package app.offline.album

class FileEntity(
    val path: String?,
    val isAlbum: Boolean,
    val isPicture: Boolean,
    val directoryName: String = "",
)
