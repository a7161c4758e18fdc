package app.offline.album

import android.content.Context
import g.a.p
import hik.service.thermalalbum.presentation.AlbumDateGroup

/**
 * Offline album source for thumbnail lookup, album listing and file deletion.
 */
interface Repository {
    /**
     * 读取缩略图路径
     */
    fun loadThumbnail(context: Context): p<String>

    /**
     * 读取相册
     */
    fun loadAlbums(dirPath: String, context: Context): p<List<AlbumDateGroup>>

    /**
     * 删除文件
     */
    fun deleteFiles(fileEntities: List<FileEntity>, context: Context)
}
