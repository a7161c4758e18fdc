/*
 * Builds and launches a share chooser for selected album items. On Android N and later, each
 * item's file becomes a MediaStore content URI, either found by its path or newly inserted;
 * earlier versions use plain file URIs. The MIME type depends on how many of the items are videos.
 * The URI count decides between a single and a multiple send.
 */
package hik.service.thermalalbum.presentation

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

object ShareUtils {
    /**
     * Does nothing for an empty list. requestCode is only used when context is an Activity.
     */
    fun share(shareList: List<AlbumItemViewModel>, context: Context, requestCode: Int) {
        if (shareList.isEmpty()) {
            return
        }
        val uris = ArrayList<Uri>()
        // Items whose URI lookup returns null are skipped, so uris can be shorter than shareList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareList.forEach {
                when (it.albumType) {
                    MediaType2.PICTURE -> {
                        // Event album thumbnails go through an explicit String cast before the
                        // File is made.
                        val file = if (it.isEventAlbum()) {
                            File(it.thumbnail.get() as String)
                        } else {
                            File(it.thumbnail.get())
                        }
                        findOrInsertImageUri(file, context)
                    }
                    MediaType2.VIDEO -> findOrInsertVideoUri(File(it.thumbnail.get()), context)
                }?.let(uris::add)
            }
        } else {
            shareList.forEach {
                uris.add(Uri.fromFile(File(it.thumbnail.get())))
            }
        }
        val videoList = ArrayList<AlbumItemViewModel>()
        shareList.forEach {
            if (it.albumType == MediaType2.VIDEO) {
                videoList.add(it)
            }
        }
        if (uris.isNotEmpty()) {
            val mediaType = when {
                videoList.isNotEmpty() && videoList.size != shareList.size -> {
                    MediaType.PictureAndVideo
                }
                videoList.isNotEmpty() -> {
                    MediaType.Video
                }
                else -> {
                    MediaType.Picture
                }
            }
            startShareIntent(requestCode, context, mediaType, uris)
        }
    }

    /**
     * Returns the content URI of an existing image row with this exact path. If there is none and
     * the file exists on disk, it inserts a row with the path and returns the new URI; otherwise
     * it returns null.
     */
    private fun findOrInsertImageUri(file: File, context: Context): Uri? {
        val path = file.absolutePath
        var uri: Uri? = null
        //判断是否已经存储
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf
                (path), null
        )
        // A null cursor counts as not found, and the cursor is closed in either case.
        cursor?.let {
            if (cursor.moveToFirst()) {
                val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "$id")
            }
            cursor.close()
        }
        if (file.exists()) {
            if (uri == null) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, path)
                uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }

        }
        return uri
    }

    /**
     * save the file path to the database and return ContentUri
     *
     * @param file    the video
     * @param context the instance of context
     * @return the ContentUri which was already in the database or the new content uri
     */
    private fun findOrInsertVideoUri(file: File, context: Context): Uri? {
        val path = file.absolutePath
        var uri: Uri? = null
        val cursor: Cursor? = context.contentResolver
            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media._ID),
                   MediaStore.Video.Media.DATA + "=? ", arrayOf(path), null)
        cursor?.let {
            if (cursor.moveToFirst()) {
                val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "$id")
            }
            cursor.close()
        }
        // Unlike the image lookup, a row is inserted even when the file does not exist on disk.
        if (uri == null) {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, path)
            uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        return uri
    }

    private fun startShareIntent(
        requestCode: Int,
        context: Context,
        mediaType: MediaType,
        uris: java.util.ArrayList<Uri>
    ) {
        val intent: Intent
        // ACTION_SEND_MULTIPLE takes an ArrayList of EXTRA_STREAM URIs and ACTION_SEND takes a
        // single one, so the two size checks must agree.
        if (uris.size > 1) {
            intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        } else {
            intent = Intent(Intent.ACTION_SEND)
        }
        when (mediaType) {
            MediaType.Picture -> intent.type = "image/*"
            MediaType.Video -> intent.type = "video/*"
            MediaType.PictureAndVideo -> intent.type = "*/*"
        }
        // From N on, receivers get read and write grants on the content URIs. Earlier versions add
        // NEW_TASK instead, which Android requires when a non-Activity context starts an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (uris.size > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, uris[0])
        }
        (context as? Activity)?.startActivityForResult(Intent.createChooser(intent, ""), requestCode) ?: context.startActivity(
            Intent.createChooser(intent, "")
        )
    }
}
