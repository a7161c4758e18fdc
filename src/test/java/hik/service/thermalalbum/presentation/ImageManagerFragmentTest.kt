/*
 * Drives the album grid reached from the main menu's album card, with native graphics so cell
 * drawables and pixels can be checked. The companion writes solid-colour JPEGs and a video built
 * from the camera stream bytes. It also opens the album with storage permissions granted, and
 * polls the main looper until a condition holds; other test classes import these helpers. Each
 * test first deletes the base storage folder, then writes only the files it needs.
 */
package hik.service.thermalalbum.presentation

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capture.file.LocalFileUtils
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import java.io.File
import java.time.Duration

/** The album grid as the main menu's album card opens it, on pictures and a video in the capture and record folders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageManagerFragmentTest {

    companion object {
        /** A small JPEG of one colour at [path]. */
        fun jpeg(path: String, color: Int) = File(path).apply {
            parentFile!!.mkdirs()
            // 64 by 48 pixels filled with one colour, written at JPEG quality 90.
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        /** Pictures P1 and P2 and video V1 (the camera's stream as the recorder writes it, [copies] times over) with their thumbnails. */
        fun albumFiles(copies: Int = 1) {
            jpeg(LocalFileUtils.getCaptureDirFor("2026-12-13") + "/P1.jpg", Color.RED).setLastModified(1_000_000L)
            jpeg(LocalFileUtils.getCaptureDirFor("2026-12-14") + "/P2.jpg", Color.GREEN).setLastModified(2_000_000L)
            // The video is the stream file repeated copies times, so a larger copies gives a
            // longer clip.
            val clip = File("stubs/camera-stream.bin").readBytes()
            File(LocalFileUtils.getRecordDirFor("2026-12-14"), "V1.mp4").apply {
                parentFile!!.mkdirs()
                outputStream().use { out -> repeat(copies) { out.write(clip) } }
                // At 1500000, the video's time falls between P1 (1000000) and P2 (2000000).
                setLastModified(1_500_000L)
            }
            for ((name, color) in listOf("P1" to Color.RED, "P2" to Color.GREEN, "V1" to Color.BLUE)) {
                // Each thumbnail shares its file's base name and has a distinct colour, so a
                // cell's centre pixel shows which file it draws.
                jpeg(LocalFileUtils.getThumbnailDir() + "/$name.jpg", color)
            }
        }

        /** Main menu → album card → grid, once the files are listed. */
        fun openAlbum(): DispatchCenterActivity {
            val activity = AppStart.toMainMenu()
            // Both storage permissions are granted before the card tap, so the album can read the
            // folders.
            shadowOf(AppStart.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            activity.findViewById<View>(R.id.imageManagerCard).performClick()
            // Half a second of idle lets navigation finish before the destination is checked.
            AppStart.idle(Duration.ofMillis(500))
            assertEquals(R.id.imageManagerFragment, AppStart.navController(activity).currentDestination?.id)
            // The fragment's view model posts albumItems once the files are listed.
            waitFor("the album list") { (AppStart.currentFragment(activity) as ImageManagerFragment).managerListViewModel.albumItems.value != null }
            AppStart.idle()
            return activity
        }

        fun waitFor(what: String, done: () -> Boolean) {
            // Ten-second deadline; each round sleeps 20 ms, then idles the main looper.
            val end = System.currentTimeMillis() + 10000
            while (!done()) {
                if (System.currentTimeMillis() > end) throw AssertionError("no $what")
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        /**
         * Saves a PNG of the whole window under the given name.
         */
        fun savePng(activity: DispatchCenterActivity, name: String) = AppStart.savePng(activity.window.decorView, name)
    }

    /** LocalFileUtils keeps the first test's storage folder for the whole JVM: each test starts it empty. */
    @Before
    fun emptyStorage() {
        // Removes everything under the base path, folders included.
        File(LocalFileUtils.basePath).deleteRecursively()
    }

    @Test
    fun theGridShowsEachFileWithItsThumbnailUnderItsDate() {
        albumFiles()
        val activity = openAlbum()
        val grid = activity.findViewById<RecyclerView>(R.id.albumRV)
        // date rows, then a cell per file; each cell draws the file's thumbnail
        waitFor("thumbnails") { (0 until grid.childCount).count { grid.getChildAt(it).findViewById<ImageView>(R.id.albumImage)?.drawable != null } == 3 }
        val cells = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<ImageView>(R.id.albumImage) }
        assertEquals(3, cells.size)
        // newest first: P2, then the video with its blue thumbnail
        val first = Bitmap.createBitmap(cells[1].width, cells[1].height, Bitmap.Config.ARGB_8888).also { cells[1].draw(Canvas(it)) }
        val pixel = first.getPixel(first.width / 2, first.height / 2)
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60)
        // With files present, the empty text is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyText).visibility)
        savePng(activity, "album-grid.png")
        // selecting: each cell's check box shows whether it is checked
        activity.findViewById<View>(R.id.selectText).performClick()
        AppStart.idle()
        grid.getChildAt(1).findViewById<View>(R.id.selectIcon).performClick()
        AppStart.idle()
        savePng(activity, "album-select.png")
    }

    @Test
    fun anEmptyAlbumSaysSo() {
        // No files are written, so the grid opens on an empty folder.
        val activity = openAlbum()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyText).visibility)
        assertEquals(activity.getString(R.string.NoPicturesAvailable), (activity.findViewById<View>(R.id.emptyText) as android.widget.TextView).text)
    }

    @Test
    fun aDateRowTappedInSelectModeShowsItIsSelected() {
        albumFiles()
        val activity = openAlbum()
        activity.findViewById<View>(R.id.selectText).performClick()
        AppStart.idle()
        val grid = activity.findViewById<RecyclerView>(R.id.albumRV)
        // The grid's first child is the newer date's row, a TextView.
        val dateRow = grid.getChildAt(0) as TextView
        // Its start compound drawable must be absent before the tap and present after it.
        assertNull(dateRow.compoundDrawables[0])
        dateRow.performClick()
        AppStart.idle()
        assertNotNull(dateRow.compoundDrawables[0])
        savePng(activity, "album-grid-date-selected.png")
    }
}
