package app.core.codec

import android.graphics.Color
import app.log.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import player.PlayerFactory
import player.view.DeviceView
import testsupport.AppStart
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A saved clip (the camera's stream as the recorder writes it) played back by the album's file player. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilePlayerTest {

    @Before
    fun start() {
        // App start comes first. The store is then set up again, so later reads use the name given
        // here.
        AppStart.toMainMenu()
        // The app sets its preference store up with an empty name, on which every read throws; the player reads the decode preference
        PrefsStore.init(RuntimeEnvironment.getApplication(), "thermal", false)
    }

    @Test
    fun aClipPlaysToItsEndOnTheSurface() {
        val holder = BitmapHolder()
        val player = PlayerFactory.create(DeviceView(holder, "stubs/camera-stream.bin")) as FilePlayer
        val ended = CountDownLatch(1)
        player.setErrorCallback { ended.countDown() } // the file's end reaches the error listener
        assertTrue(player.start())
        // The player reports the clip's own width, 160, not the 320 px of the surface.
        assertEquals(160, player.videoWidth)
        assertEquals(1L, player.fileTime2)
        // The clip gets three seconds to play to its end. A hang fails the test instead of
        // blocking it.
        assertTrue(ended.await(3, TimeUnit.SECONDS))
        val hot = holder.bitmap.getPixel(236, 120) // the hot spot's last place
        // Only the red channel is checked, and it must be above 200 of 255.
        assertTrue(Color.red(hot) > 200)
        // Stopping after the clip has ended still returns true.
        assertTrue(player.stop())
    }

    @Test
    fun aMissingFileDoesNotPlay() {
        val player = PlayerFactory.create(DeviceView(BitmapHolder(), "stubs/no-such-clip.mp4")) as FilePlayer
        // A missing file makes start return false rather than throw.
        assertFalse(player.start())
    }
}
