/*
 * Defines the album data operations: loading date-grouped albums and the newest thumbnail path as
 * Singles, and deleting files synchronously.
 */
package app.offline.album

import android.content.Context
import io.reactivex.Single
import hik.service.thermalalbum.presentation.AlbumDateGroup

interface Repository {
    /**
     * 读取缩略图路径
     */
    fun loadThumbnail(context: Context): Single<String>

    /**
     * 读取相册
     */
    fun loadAlbums(dirPath: String, context: Context): Single<List<AlbumDateGroup>>

    /**
     * 删除文件
     */
    fun deleteFiles(fileEntities: List<FileEntity>, context: Context)
}
