package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import app.core.codec.BitmapHolder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capture.file.LocalFileUtils
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import hik.service.thermalalbum.presentation.AlbumListViewModelTest
import hik.service.thermalalbum.presentation.ImageManagerFragmentTest.Companion.albumFiles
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

    @Before
    fun emptyStorage() {
        File(LocalFileUtils.basePath).deleteRecursively()
    }

    /** Grid → the cell at [index] → pager. */
    private fun openPager(index: Int, copies: Int = 1): AlbumHorizontalFragment {
        albumFiles(copies)
        activity = openAlbum()
        val grid = activity.findViewById<RecyclerView>(R.id.albumRV)
        val cells = (0 until grid.childCount).map(grid::getChildAt).filter { it.findViewById<View>(R.id.albumImage) != null }
        cells[index].performClick()
        AppStart.idle(Duration.ofMillis(500))
        assertEquals(R.id.albumHorizontalFragment, AppStart.navController(activity).currentDestination?.id)
        pager = activity.findViewById(R.id.albumHorizontalRV)
        return AppStart.currentFragment(activity) as AlbumHorizontalFragment
    }

    private fun shownItem(fragment: AlbumHorizontalFragment) =
        fragment.horizontalViewModel.albums.value!!.data!![fragment.linearLayoutManager.findFirstVisibleItemPosition()]

    /** A finger dragged from right to left across the pager. */
    private fun swipeLeft() {
        val y = pager.height / 2f
        val t = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.width * 0.9f, y, 0))
        for (i in 1..8) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, pager.width * (0.9f - 0.1f * i), y, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, pager.width * 0.1f, y, 0))
        AppStart.idle(Duration.ofMillis(1000))
    }

    private fun videoBinding(): VideoPlayerBaseBinding =
        (pager.findViewHolderForAdapterPosition(1) as BindingViewHolder<*>).binding as VideoPlayerBaseBinding

    @Test
    fun aSwipeGoesFromThePhotoToTheVideoWhichIsExportedAndDeletedFromThePager() {
        val fragment = openPager(0)
        assertEquals("P2.jpg", shownItem(fragment).subtitle.get())
        savePng(activity, "album-pager.png")

        swipeLeft()

        assertEquals(1, fragment.horizontalViewModel.position)
        assertEquals("V1.mp4", shownItem(fragment).subtitle.get())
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
        assertEquals(listOf("P2.jpg", "P1.jpg"), fragment.albumListViewModel.selectedItems.mapNotNull { it.subtitle.get() }.filter { it.isNotEmpty() })
        assertEquals("P1.jpg", shownItem(fragment).subtitle.get())
    }

    @Test
    fun theEditButtonOpensThePictureInOfflineAnalysis() {
        openPager(2)
        activity.findViewById<View>(R.id.editBtn).performClick()
        AppStart.idle()

        val nav = AppStart.navController(activity)
        assertEquals(R.id.offlineFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(LocalFileUtils.getCaptureDirFor("2026-12-13").replace("/", "\\"), args.getString("image_path"))
        assertEquals("P1.jpg", args.getString("file_name"))
    }

    /** Robolectric's SurfaceView has no surface to draw on: the pager's play windows get one backed by a bitmap. */
    @Implements(SurfaceView::class)
    class BitmapSurfaceView : ShadowSurfaceView() {
        internal val window = BitmapHolder()
        @Implementation
        public override fun getHolder(): SurfaceHolder = window
    }

    @Test
    @Config(shadows = [BitmapSurfaceView::class])
    fun theVideoPlaysPausesSeeksAndEndsThroughThePagersControls() {
        openPager(1, copies = 9) // 108 frames at 25 fps: 4 s
        val video = videoBinding()
        val player = video.windowDisplay.filePlayController
        val window = Shadow.extract<BitmapSurfaceView>(video.windowDisplay.surfaceView as SurfaceView).window

        // play: the first frame shows and waits with the length beside it
        video.shareButton.performClick()
        waitFor("the video's start") { video.currentTimeText.text.toString() == "00:04" }
        assertEquals(View.GONE, video.shareButton.visibility)
        assertEquals(View.GONE, video.thumbnailImage.visibility)
        val firstFrame = window.bitmap.copy(window.bitmap.config!!, false)
        assertTrue(firstFrame.getPixel(160, 120) != 0)

        // a tap on the picture shows the controls; pause stops the clock and brings the play button back
        val t = SystemClock.uptimeMillis()
        video.windowDisplay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        video.windowDisplay.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
        AppStart.idle()
        assertEquals(View.VISIBLE, (video.progressSeekbar.parent as View).visibility)
        video.fullscreenButton.performClick() // pause
        AppStart.idle()
        assertEquals(View.VISIBLE, video.shareButton.visibility)
        val shown = video.totalTimeText.text.toString()
        Thread.sleep(1500)
        AppStart.idle(Duration.ofMillis(1500))
        assertEquals(shown, video.totalTimeText.text.toString())

        // seek: the finger lifted at three quarters of the bar plays from second 3 of 4
        val bar = video.progressSeekbar
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.75f
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        waitFor("the seek") { player.currentPosition >= 3 }

        // the end: the clock runs out with the file and the item shows its thumbnail and play button again
        waitFor("the end") { video.thumbnailImage.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, video.shareButton.visibility)
        assertEquals(activity.getText(R.string.kStartTime), video.totalTimeText.text)
    }
}
