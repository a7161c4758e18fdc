/*
 * Reads the capture and record directories to build date-grouped album lists and to find the
 * newest album's thumbnail, and deletes album files or date directories. Both loaders run one
 * private scan that walks the date-named subdirectories of a root and merges the files that pass
 * the picture or video filter into one TreeMap shared by both scans. Loading runs inside
 * Single.create, so work starts on subscription and thrown exceptions reach the subscriber as
 * errors. Deletion runs directly on the calling thread.
 */
package app.offline.album

import android.content.Context
import app.capture.file.LocalFileUtils
import app.log.Logger
import io.reactivex.Single
import io.reactivex.SingleEmitter
import hik.service.thermalalbum.presentation.Album
import hik.service.thermalalbum.presentation.AlbumDateGroup
import hik.service.thermalalbum.presentation.MediaType2
import java.io.File
import java.io.FilenameFilter
import java.util.ArrayList
import java.util.Comparator
import java.util.TreeMap

class DefaultRepository : Repository {

    /**
     * Reverse string order puts zero-padded yyyy-MM-dd directory names newest first, which sets
     * the order of the groups and of the flattened list in loadThumbnail.
     */
    private val dateComparator: Comparator<String> = DescendingStringComparator
    private val pictureFilter: FilenameFilter = PictureFileFilter
    private val videoFilter: FilenameFilter = VideoFileFilter
    private val dateDirectoryFilter: FilenameFilter = DateDirectoryFilter

    override fun loadAlbums(dirPath: String, context: Context): Single<List<AlbumDateGroup>> {
        // Pictures are scanned before videos into the same map, so a date present under both roots
        // yields one group holding both kinds of media.
        return Single.create { emitter: SingleEmitter<List<AlbumDateGroup>> ->
            val mapAlbumByDate = TreeMap<String, MutableList<Album>>(dateComparator)

            /**
             * 扫描图片
             */
            scanDirectory(MediaType2.PICTURE, LocalFileUtils.getCaptureDir(), context, mapAlbumByDate)
            /**
             * 扫描视频
             */
            scanDirectory(MediaType2.VIDEO, LocalFileUtils.getRecordDir(), context, mapAlbumByDate)

            val albumDateGroup = mutableListOf<AlbumDateGroup>()
            // The TreeMap's keys come out in descending date order, and the lookup is never null
            // because getOrPut created a list for every key.
            for (key in mapAlbumByDate.keys) {
                albumDateGroup.add(AlbumDateGroup(key, mapAlbumByDate[key]!!))
            }

            emitter.onSuccess(albumDateGroup)
            Logger.log("AlbumRepositoryImpl", "$albumDateGroup")

        }
    }

    override fun loadThumbnail(context: Context): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            val thumbnailDir = LocalFileUtils.getThumbnailDir()
            val thumbnailDirFile = File(thumbnailDir)
            // Sorting ascending by modification time and then reversing leaves the most recently
            // modified thumbnail first, so the first name match below is the newest one.
            val thumbnailFiles = thumbnailDirFile.listFiles()
            if (thumbnailFiles.size > 1) {
                thumbnailFiles.sortWith(FileLastModifiedComparator())
            }
            thumbnailFiles.reverse()
            val mapAlbumByDate = TreeMap<String, MutableList<Album>>(dateComparator)
            scanDirectory(MediaType2.PICTURE, LocalFileUtils.getCaptureDir(), context, mapAlbumByDate)
            scanDirectory(MediaType2.VIDEO, LocalFileUtils.getRecordDir(), context, mapAlbumByDate)
            val albumList = ArrayList<Album>()
            val keySet = mapAlbumByDate.keys
            for (key in keySet) {
                albumList.addAll(mapAlbumByDate[key]!!)
            }
            if (albumList.isEmpty()) {
                emitter.onError(
                    ThumbnailNotFoundException(
                        "no thumbnailFiles"
                    ))
            } else {
                // The first album in the flattened list belongs to the newest date group and comes
                // first under AlbumComparator within that group.
                val latestTimeAlbum = albumList[0]
                val albumName = latestTimeAlbum.name
                // Only the .mp4, .raw and .jpg suffixes are stripped, so clip.mp4 becomes clip and
                // matches a thumbnail named clip.jpg or clip.raw.
                val albumNamePrefix = if (albumName.endsWith(".mp4")) {
                    albumName.removeSuffix(".mp4")
                } else if (albumName.endsWith(".raw")) {
                    albumName.removeSuffix(".raw")
                } else {
                    albumName.removeSuffix(".jpg")
                }
                var latestThumbnailFile: File? = null
                for (thumbnailFile in thumbnailFiles) {
                    val thumbnailFileName = thumbnailFile.name
                    val thumbnailNamePrefix = if (thumbnailFileName.endsWith(".mp4")) {
                        thumbnailFileName.removeSuffix(".mp4")
                    } else if (thumbnailFileName.endsWith(".raw")) {
                        thumbnailFileName.removeSuffix(".raw")
                    } else {
                        thumbnailFileName.removeSuffix(".jpg")
                    }
                    if (thumbnailNamePrefix == albumNamePrefix) {
                        latestThumbnailFile = thumbnailFile
                        break
                    }
                }
                // Finding albums but no matching thumbnail is reported with the same exception as
                // finding no albums at all.
                latestThumbnailFile?.let {
                    emitter.onSuccess(it.absolutePath)
                } ?: emitter.onError(ThumbnailNotFoundException("no thumbnailFiles"))
            }
        }
    }

    /**
     * Album entries remove a whole date directory under the capture or record root, chosen by
     * isPicture; other entries remove the single file at path.
     */
    override fun deleteFiles(fileEntities: List<FileEntity>, context: Context) {
        fileEntities.forEach {
            if (it.isAlbum) {
                if (it.isPicture) {
                    val captureDir = LocalFileUtils.getCaptureDirFor(it.directoryName)
                    val album = File(captureDir)
                    val pictures = album.listFiles()
                    // Files are removed first because File.delete fails on a non-empty directory,
                    // so the directory removal below succeeds only once the directory is empty.
                    for (picture in pictures) {
                        picture.delete()
                    }
                    album.delete()
                } else {
                    val recordDir = LocalFileUtils.getRecordDirFor(it.directoryName)
                    val album = File(recordDir)
                    val videos = album.listFiles()
                    for (video in videos) {
                        video.delete()
                    }
                    album.delete()
                }
            } else {
                val fileToDelete = File(it.path)
                fileToDelete.delete()
            }
        }
    }

    /**
     * Adds every matching file under the date subdirectories of dirPath to mapAlbumByDate, and
     * creates a group only for a directory that holds at least one matching file.
     */
    private fun scanDirectory(
        mediaType: MediaType2,
        dirPath: String,
        context: Context,
        mapAlbumByDate: TreeMap<String, MutableList<Album>>
    ) {
        val dir = File(dirPath)
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        val thumbnailDirPath = LocalFileUtils.getThumbnailDir()
        //选择是图片还是视频
        val fileFilter = if (mediaType == MediaType2.PICTURE) {
            pictureFilter
        } else {
            videoFilter
        }
        val dateDirectories = dir.listFiles(dateDirectoryFilter)
        // listFiles returns null when the root cannot be listed, and then nothing is added.
        if (null != dateDirectories) {
            val dateDir = dateDirectories.filter { it.isDirectory }
            // 扫描图片目录此时已经有了日期目录
            for (dateDirectory in dateDir) {
                val albumFiles = dateDirectory.listFiles(fileFilter)
                // A null listing stops the scan of every remaining date directory, not only this
                // one.
                if (null == albumFiles) {
                    break
                }
                //检查日期目录是否有图片或者视频
                if (albumFiles.isEmpty()) {
                    continue
                }
                //mapAlbumByDate添加对应日期目录的文件列表（数组列表作为值）
                val albumList = mapAlbumByDate.getOrPut(dateDirectory.name) { mutableListOf() }
                // The isFile filter drops subdirectories whose names happen to end in a media
                // extension.
                val itemFiles = albumFiles.filter { it.isFile }
                for (file in itemFiles) {
                    if (file.isFile) {
                        // 创建 Album 对象
                        val album = createAlbum(file, thumbnailDirPath, dateDirectory, mediaType)
                        albumList.add(album)
                    }
                }
                // The whole group list is re-sorted, so pictures from the earlier scan and videos
                // from this one end up in one combined order.
                albumList.sortWith(AlbumComparator) // 对 albumList 里的元素排序
            }
        }
    }

    /**
     * Builds an Album from the file's absolute path, its modification time as the timestamp, the
     * date directory name and a thumbnail path inside the thumbnail directory.
     */
    private fun createAlbum(
        file: File,
        thumbnailDirPath: String?,
        dateDirectory: File,
        mediaType: MediaType2
    ): Album {
        val name = file.name
        val path = file.absolutePath
        val thumbnailName = thumbnailDirPath + File.separator + toThumbnailName(name)
        val timestamp = file.lastModified()
        return Album(
            name,
            timestamp,
            path,
            dateDirectory.name,
            thumbnailName,
            mediaType
        )
    }


    /**
     * 缩略图文件名
     */
    private fun toThumbnailName(name: String): String {
        // The base name ends at the first dot, so clip.part.mp4 maps to clip plus
        // LocalFileUtils.imageExt; a name without a dot yields an empty string, which leaves a
        // thumbnail path ending in the separator.
        val index = name.indexOf(".")
        if (-1 == index) {
            return ""
        }
        return "${name.substring(0, index)}${LocalFileUtils.imageExt}"
    }


    companion object AlbumRepositoryImplCompanion
}
