package app.core.codec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Environment
import android.view.Surface
import android.view.SurfaceHolder
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import player.PlayerFactory
import player.view.LiveView
import player.view.param.IndexedPosition
import player.view.param.ProgressStatus
import java.io.File

/** Live view on the stand-in camera through the player's own codec classes (RealPlayer on the network SDK and the stream player). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealPlayerTest {

    private val holder = BitmapHolder()
    /**
     * Holds the session id returned by login. It stays -1 until the login in setup succeeds, and
     * setup fails on any negative result.
     */
    private var userId = -1

    @Before
    fun camera() {
        AppStart.toMainMenu()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        HCNetSDK.getInstance().NET_DVR_Init()
        userId = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        assertTrue(userId >= 0)
    }

    @After
    fun logout() {
        // Runs even when a test fails, so no session is left open for the next test.
        HCNetSDK.getInstance().NET_DVR_Logout_V30(userId)
    }

    /**
     * Each call builds a new player over the shared holder, so every test draws into the same
     * bitmap. The cast throws at once if the factory returns another player type for this live
     * view.
     */
    private fun player() = PlayerFactory.create(LiveView(holder, ProgressStatus(userId, false, null), IndexedPosition(0, 1, 0))) as RealPlayer

    @Test
    fun startShowsTheCamerasPictureAndStopReleasesThePort() {
        val player = player()
        assertTrue(player.start())
        assertEquals(160, player.videoWidth)
        assertEquals(120, player.videoHeight)
        // the stand-in's hot spot is drawn into the window
        val hot = holder.bitmap.getPixel(60, 120)
        assertTrue(Color.red(hot) > 200 && Color.blue(hot) < 80)
        // Writes the drawn window as a PNG, relative to the working directory, so the picture can
        // be looked at after the run.
        File("target/live-surface.png").outputStream().use { holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val frame = player.frameData
        val picture = BitmapFactory.decodeByteArray(frame.data, 0, frame.format)
        assertEquals(160, picture.width)

        assertTrue(player.stop())
        // Once stopped, the player has no frame to give, and its stream code reads 1.
        assertNull(player.frameData)
        assertEquals(1, player.streamInfo.getCode())
    }

    @Test
    fun recordingWritesTheStreamToTheFileUntilStopped() {
        val dir = Environment.getExternalStorageDirectory()
        ShadowStatFs.registerStats(dir, 100000, 90000, 90000) // 90000 blocks of 4 KB: about 350 MB free
        val player = player()
        assertTrue(player.start())
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4")
        assertTrue(player.prepare(file.path, null))
        // Lets about 1.5 s of stream reach the file before recording stops. The size check below
        // needs more than 4000 bytes.
        Thread.sleep(1500)
        assertTrue(player.stopRecord())
        player.stop()

        val bytes = file.readBytes()
        // The file must begin with the four ASCII bytes IMKH, and from offset 40 onward the bytes
        // 0xFF then 0xD8 must appear next to each other.
        assertEquals("IMKH", String(bytes, 0, 4))
        assertTrue(bytes.size > 4000)
        assertTrue((40 until bytes.size - 1).any { bytes[it] == 0xFF.toByte() && bytes[it + 1] == 0xD8.toByte() })
    }

    @Test
    fun recordingNeedsMoreThan128MbFree() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 30000, 30000) // about 117 MB
        val player = player()
        assertTrue(player.start())
        // 30000 blocks of 4096 bytes is 122,880,000 bytes, which is under the 134,217,728 bytes of
        // 128 MB. So prepare refuses to record and leaves stream code 6.
        assertFalse(player.prepare(File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").path, null))
        assertEquals(6, player.streamInfo.getCode())
        player.stop()
    }
}
