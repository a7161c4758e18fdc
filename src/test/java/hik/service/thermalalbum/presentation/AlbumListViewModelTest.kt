package hik.service.thermalalbum.presentation

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import app.capture.file.LocalFileUtils
import app.databinding2.ViewIds
import app.offline.album.DefaultRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumListViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val viewModel = AlbumListViewModel(app, DefaultRepository())
    private lateinit var view: View

    private fun file(dir: String, name: String, modified: Long) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeText(name); setLastModified(modified) }

    @Before
    fun captureAndRecordFiles() {
        file(LocalFileUtils.getCaptureDirFor("2026-12-13"), "P1.jpg", 1_000_000L)
        file(LocalFileUtils.getCaptureDirFor("2026-12-14"), "P2.jpg", 3_000_000L)
        file(LocalFileUtils.getCaptureDirFor("2026-12-14"), "P3.raw", 2_000_000L)
        file(LocalFileUtils.getRecordDirFor("2026-12-14"), "V1.mp4", 4_000_000L)
        file(LocalFileUtils.getCaptureDirFor("2026-12-14"), "notes.txt", 5_000_000L)
        file(LocalFileUtils.getCaptureDir() + "/misc", "X.jpg", 5_000_000L)
        view = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        viewModel.addFile(LocalFileUtils.basePath, app)
        while (viewModel.albumItems.value == null) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun rows() = viewModel.albumItems.value!!.data!!.map {
        when {
            it.isFooter() -> "footer"
            it.isGroup() -> "#" + it.path
            else -> it.subtitle.get()
        }
    }

    private fun item(name: String) = viewModel.albumItems.value!!.data!!.first { it.subtitle.get() == name }

    @Test
    fun gridGroupsCaptureAndRecordFilesByDateNewestFirstWithThumbnails() {
        assertEquals(listOf("#2026-12-14", "V1.mp4", "P2.jpg", "P3.raw", "#2026-12-13", "P1.jpg", "footer"), rows())
        val video = item("V1.mp4")
        assertEquals(MediaType2.VIDEO, video.albumType)
        assertEquals(LocalFileUtils.getThumbnailDir() + "/V1.jpg", video.title.get())
        assertEquals(LocalFileUtils.getRecordDirFor("2026-12-14") + "/V1.mp4", video.thumbnail.get())
    }

    @Test
    fun selectedFilesAreDeletedOnlyAfterTheConfirmation() {
        viewModel.editMode.set(true)
        item("P2.jpg").onCheckClick(view)
        item("P1.jpg").onCheckClick(view)
        viewModel.confirmDelete(view)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(File(LocalFileUtils.getCaptureDirFor("2026-12-14"), "P2.jpg").exists())

        dialog.findViewById<Button>(ViewIds.confirmBtn).performClick()

        assertFalse(File(LocalFileUtils.getCaptureDirFor("2026-12-14"), "P2.jpg").exists())
        assertFalse(File(LocalFileUtils.getCaptureDirFor("2026-12-13"), "P1.jpg").exists())
        assertTrue(File(LocalFileUtils.getCaptureDirFor("2026-12-14"), "P3.raw").exists())
        assertEquals(listOf("#2026-12-14", "V1.mp4", "P3.raw", "#2026-12-13", "footer"), rows())
        assertFalse(viewModel.editMode.get())
        assertFalse(dialog.isShowing)
    }

    /** The phone's media store as apps with legacy storage see it: rows are added by file path. */
    class LegacyMediaStore : ContentProvider() {
        private var id = 0L
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p)
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++id)
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun exportSharesThePictureAndVideoTogetherAndSaveScansThemIntoTheGallery() {
        viewModel.editMode.set(true)
        item("P2.jpg").onCheckClick(view)
        item("V1.mp4").onCheckClick(view)
        Robolectric.setupContentProvider(LegacyMediaStore::class.java, "media")

        viewModel.onExportClicked(view)

        val chooser = shadowOf(view.context as Activity).nextStartedActivityForResult
        assertEquals(110, chooser.requestCode)
        val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("*/*", send.type)
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        viewModel.saveToNativeAlbum(view)

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(item("P2.jpg").thumbnail.get()))
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("video/mp4"))
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(LocalFileUtils.basePath))
    }
}
