package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.graphics.Color
import android.view.View
import app.core.codec.BitmapHolder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capture.file.LocalFileUtils
import app.res.AppState
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import hik.service.thermalalbum.presentation.AlbumListViewModelTest
import hik.business.yyrj.offlinethermal.presentation.offline.OfflinePictureFixture
import hik.service.thermalalbum.presentation.ImageManagerFragmentTest.Companion.albumFiles
import hik.service.thermalalbum.presentation.ImageManagerFragmentTest.Companion.jpeg
import hik.service.thermalalbum.presentation.ImageManagerFragmentTest.Companion.openAlbum
import hik.service.thermalalbum.presentation.ImageManagerFragmentTest.Companion.savePng
import hik.service.thermalalbum.presentation.ImageManagerFragmentTest.Companion.waitFor
import hik.service.yyrj.thermalalbum.presentation.binding.BindingViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart
import java.io.File
import java.time.Duration

/** The album pager, opened from the grid: photos and a video (P2, V1, P1) from the capture and record folders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumHorizontalFragmentTest {

    private lateinit var activity: DispatchCenterActivity
    private lateinit var pager: RecyclerView

    /** Storage and the saves offline analysis leaves for the album (process-wide) start empty. */
    @Before
    fun emptyStorage() {
        // The offline saves live in process-wide state and would otherwise carry over into the
        // next test's pager.
        File(LocalFileUtils.basePath).deleteRecursively()
        AppState.offlineFiles.clear()
        AppState.offlineFile = null
    }

    /** Grid → the cell at [index] → pager. */
    private fun openPager(index: Int, copies: Int = 1): AlbumHorizontalFragment {
        albumFiles(copies)
        activity = openAlbum()
        val grid = activity.findViewById<RecyclerView>(R.id.albumRV)
        // Date rows are dropped, so index counts cells only: 0 is P2, 1 is V1, 2 is P1.
        val cells = (0 until grid.childCount).map(grid::getChildAt).filter { it.findViewById<View>(R.id.albumImage) != null }
        cells[index].performClick()
        AppStart.idle(Duration.ofMillis(500))
        assertEquals(R.id.albumHorizontalFragment, AppStart.navController(activity).currentDestination?.id)
        pager = activity.findViewById(R.id.albumHorizontalRV)
        return AppStart.currentFragment(activity) as AlbumHorizontalFragment
    }

    /** The files of the pager's pages, as its adapter holds them. */
    private fun pages() = (pager.adapter as AlbumHorizontalAdapter).albumsList.map { File(it.thumbnail.get() ?: "").name }

    /** The file of the page on screen. */
    private fun shownPage() = pages()[pager.getChildAdapterPosition(pager.findChildViewUnder(pager.width / 2f, pager.height / 2f)!!)]

    /** A finger's tap on the screen at ([fx], [fy]) of [view], a moment after the last: whatever lies on top there takes it. */
    private fun tap(view: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        // 300 ms pass before each tap; taps on a button guarded for 500 ms need the longer idles
        // seen before them.
        AppStart.idle(Duration.ofMillis(300))
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width * fx
        val y = at[1] + view.height * fy
        val t = SystemClock.uptimeMillis()
        // DOWN and UP 50 ms apart at one point, dispatched on the decor view so the topmost view
        // there takes it.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppStart.idle()
    }

    /** A finger dragged from right to left across the pager. */
    private fun swipeLeft() {
        // From 90 % to 10 % of the width in eight 10 % steps, 10 ms apart, lifted at 90 ms: a
        // quick fling of one page.
        val y = pager.height / 2f
        val t = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.width * 0.9f, y, 0))
        for (i in 1..8) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, pager.width * (0.9f - 0.1f * i), y, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, pager.width * 0.1f, y, 0))
        // One second for the fling to settle on a page.
        AppStart.idle(Duration.ofMillis(1000))
    }

    /**
     * Adapter position 1 is the video in P2, V1, P1.
     */
    private fun videoBinding(): VideoPlayerBaseBinding =
        (pager.findViewHolderForAdapterPosition(1) as BindingViewHolder<*>).binding as VideoPlayerBaseBinding

    @Test
    fun aSwipeGoesFromThePhotoToTheVideoWhichIsExportedAndDeletedFromThePager() {
        val fragment = openPager(0)
        assertEquals("P2.jpg", shownPage())
        savePng(activity, "album-pager.png")

        swipeLeft()

        assertEquals(1, fragment.horizontalViewModel.position)
        assertEquals("V1.mp4", shownPage())
        assertEquals(View.VISIBLE, videoBinding().shareButton.visibility) // the play button over the video

        Robolectric.setupContentProvider(AlbumListViewModelTest.LegacyMediaStore::class.java, "media")
        activity.findViewById<View>(R.id.downloadBtn).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(110, chooser.requestCode)
        val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)

        AppStart.idle(Duration.ofMillis(600)) // the action buttons take one tap per 500 ms
        activity.findViewById<View>(R.id.deleteBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(app.databinding2.ViewIds.confirmBtn).performClick()
        AppStart.idle()

        val video = File(LocalFileUtils.getRecordDirFor("2026-12-14"), "V1.mp4")
        assertFalse(video.exists())
        // The deleted page leaves the pager, which shows the next file.
        assertEquals(listOf("P2.jpg", "P1.jpg"), pages())
        assertEquals("P1.jpg", shownPage())
    }

    @Test
    fun theLastFileIsTheLastPage() {
        // Index 2 is P1, the last page, so a swipe left keeps it on screen.
        openPager(2)
        assertEquals(listOf("P2.jpg", "V1.mp4", "P1.jpg"), pages())
        swipeLeft()
        assertEquals("P1.jpg", shownPage())
    }

    @Test
    fun theEditButtonOpensAThermalPictureInOfflineAnalysisWhoseSavesThePagerShowsOnReturn() {
        // The $ is escaped, so it is part of the file name and not a string template.
        val name = "I_20261215120000000_E_O_\$20261215120000000"
        // On 2026-12-15, the newest date, so this picture is cell 0.
        OfflinePictureFixture.write(File(LocalFileUtils.getCaptureDirFor("2026-12-15"), "$name.raw"))
        jpeg(LocalFileUtils.getThumbnailDir() + "/$name.jpg", Color.YELLOW)
        openPager(0)
        tap(activity.findViewById(R.id.editBtn))

        val nav = AppStart.navController(activity)
        assertEquals(R.id.offlineFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // The path is passed with backslashes in place of slashes.
        assertEquals(LocalFileUtils.getCaptureDirFor("2026-12-15").replace("/", "\\"), args.getString("image_path"))
        assertEquals("$name.raw", args.getString("file_name"))

        // save as a new picture, then cover this one, and back to the pager
        waitFor("the picture") { activity.findViewById<ImageView>(R.id.thermalImage).drawable != null }
        // Cancel in the save dialog adds a new picture (offlineFiles); confirm covers this one
        // (offlineFile).
        for (choice in listOf(R.id.cancelBtn, R.id.confirmBtn)) {
            // 600 ms clears the buttons' 500 ms guard between the two saves.
            AppStart.idle(Duration.ofMillis(600))
            tap(activity.findViewById(R.id.savePicture))
            ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
            waitFor("the save") { if (choice == R.id.cancelBtn) AppState.offlineFiles.isNotEmpty() else AppState.offlineFile != null }
        }
        val added = File(AppState.offlineFiles.single().filePath).name
        val covered = File(AppState.offlineFile!!.filePath).name
        tap(activity.findViewById(R.id.cancelBtn))
        AppStart.idle(Duration.ofMillis(500))

        assertEquals(R.id.albumHorizontalFragment, nav.currentDestination?.id)
        pager = activity.findViewById(R.id.albumHorizontalRV)
        // Both saves come before the album's files, and the covered picture is shown.
        assertEquals(listOf(added, covered, "P2.jpg", "V1.mp4", "P1.jpg"), pages())
        assertEquals(covered, shownPage())
    }

    /** Robolectric's SurfaceView has no surface to draw on: the pager's play windows get one backed by a bitmap. */
    @Implements(SurfaceView::class)
    class BitmapSurfaceView : ShadowSurfaceView() {
        /**
         * One bitmap-backed holder per surface view, read back by the test.
         */
        internal val window = BitmapHolder()
        @Implementation
        public override fun getHolder(): SurfaceHolder = window
    }

    @Test
    @Config(shadows = [BitmapSurfaceView::class])
    fun theVideoPlaysPausesResumesSeeksEndsAndPlaysAgainThroughThePagersControls() {
        // 9 copies of 12 frames each.
        openPager(1, copies = 9) // 108 frames at 25 fps: 4 s
        val video = videoBinding()
        val player = video.windowDisplay.filePlayController
        val window = Shadow.extract<BitmapSurfaceView>(video.windowDisplay.surfaceView as SurfaceView).window
        // A copy, so later frames drawn into the holder don't change it.
        val frame = { window.bitmap.copy(window.bitmap.config!!, false) }
        // opened from the grid, the page shows the video's thumbnail and the play button
        assertEquals(View.VISIBLE, video.thumbnailImage.visibility)
        assertEquals(View.VISIBLE, video.shareButton.visibility)

        // play: the frames move on with the position, the length beside them
        tap(video.shareButton)
        // The length, 108 / 25 = 4.32 s, shows as 00:04.
        waitFor("the video's start") { video.currentTimeText.text.toString() == "00:04" }
        assertEquals(View.GONE, video.shareButton.visibility)
        assertEquals(View.GONE, video.thumbnailImage.visibility)
        // currentPosition counts whole seconds, as every wait below uses it.
        waitFor("a second played") { player.currentPosition >= 1 }

        // a tap on the picture shows the controls, clear of the album's bottom bar; pause holds the frame and the clock
        tap(video.windowDisplay, 0.2f, 0.2f)
        assertEquals(View.VISIBLE, (video.progressSeekbar.parent as View).visibility)
        savePng(activity, "album-video.png")
        // fullscreenButton is the control that pauses here; the play button comes back.
        tap(video.fullscreenButton)
        assertEquals(View.VISIBLE, video.shareButton.visibility)
        // Real time for the player's thread to finish its last frame before it is copied.
        Thread.sleep(300)
        val paused = frame()
        // A non-zero pixel at (160, 120) shows a frame was drawn.
        assertTrue(paused.getPixel(160, 120) != 0)
        val shown = video.totalTimeText.text.toString()
        // Both real and looper time pass; while paused, neither the frame nor the clock in
        // totalTimeText may change.
        Thread.sleep(1000)
        AppStart.idle(Duration.ofMillis(1000))
        assertTrue(paused.sameAs(window.bitmap))
        assertEquals(shown, video.totalTimeText.text.toString())

        // play resumes the frames
        tap(video.shareButton)
        waitFor("the frames again") { !paused.sameAs(window.bitmap) }
        assertEquals(View.GONE, video.shareButton.visibility)

        // seek, paused again: the finger lifted at 85 % of the bar plays on from second 3 of 4
        tap(video.fullscreenButton)
        // 85 % of the 4 s bar is 3.4 s, so play goes on from second 3.
        tap(video.progressSeekbar, 0.85f)
        waitFor("the seek") { player.currentPosition >= 3 }
        val sought = frame()
        waitFor("the frames after the seek") { !sought.sameAs(window.bitmap) }
        assertTrue(player.currentPosition >= 3)

        // the end: the item shows its thumbnail and play button again, and plays again
        waitFor("the end") { video.thumbnailImage.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, video.shareButton.visibility)
        // At the end the clock returns to its start text.
        assertEquals(activity.getText(R.string.kStartTime), video.totalTimeText.text)
        tap(video.shareButton)
        waitFor("the second start") { video.thumbnailImage.visibility == View.GONE }
        waitFor("a second played again") { player.currentPosition >= 1 }
    }
}
