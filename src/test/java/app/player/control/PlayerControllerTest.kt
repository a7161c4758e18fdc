/*
 * Drives a live view from a play window, end to end. The test logs in with HCNetSDK to the local
 * camera, adds an AugustusWindowDisplay to the main menu activity and takes its live play
 * controller. A surface view whose holder is a BitmapHolder gives the player a bitmap to draw into
 * that the test can read back. A dynamic proxy records each listener callback by method name.
 * After start, the test waits for onRecordStart, checks the drawn frame and saves it; after stop,
 * it waits for onRecordStop and checks the window shows its add button again. Logout runs after
 * each test with the login id.
 */
package app.player.control

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.SurfaceHolder
import app.core.codec.BitmapHolder
import app.log.PrefsStore
import app.player.session.PlayViewHolder
import app.player.session.ReplaySession
import app.player.session.SizedPlaybackItem
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import android.view.View
import android.view.ViewGroup
import app.player.types.PlayAction
import hik.pm.widget.augustus.window.display.view.AugustusSurfaceView
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import testsupport.AppStart
import java.io.File
import java.lang.reflect.Proxy

/** Live start and stop from a play window: AugustusWindowDisplay → PlayerController → ReplayPlayerController → ReplayPlayer → Start/StopController → PlayerFactory → RealPlayer, on the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerControllerTest {

    /**
     * Holds -1 until login succeeds; logout after the test uses whatever value it holds.
     */
    private var userId = -1

    @After
    fun logout() {
        HCNetSDK.getInstance().NET_DVR_Logout_V30(userId)
    }

    /**
     * Checks every 20 ms and idles the main looper between checks, so callbacks posted to the main
     * thread get delivered; throws after 10 s, naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun startShowsTheCameraAndStopReturnsToIdle() {
        val activity = AppStart.toMainMenu()
        // The app sets its preference store up with an empty name, on which every read throws; the player reads the decode preference
        PrefsStore.init(RuntimeEnvironment.getApplication(), "thermal", false)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        HCNetSDK.getInstance().NET_DVR_Init()
        // NET_DVR_Init runs before login; a negative id means the login failed.
        userId = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        assertTrue(userId >= 0)

        val window = BitmapHolder()
        // Overriding getHolder makes the player render into the BitmapHolder's bitmap rather than
        // a real surface.
        val view = object : AugustusSurfaceView(activity) {
            override fun getHolder(): SurfaceHolder = window
        }
        val display = AugustusWindowDisplay(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(display)
        val events = mutableListOf<String>()
        // Only the interface's own methods are recorded. hashCode, equals and toString are
        // answered by hand so the proxy behaves as an ordinary object if stored or compared;
        // returning null from hashCode would throw on unboxing.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerStatusListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "listener"
                else -> { events.add(method.name); null }
            }
        } as PlayerStatusListener<*>
        val controller = display.livePlayController as PlayerController<*>
        controller.setPlayCallback(listener)
        // login id, device name, stream height, channel 1, no stream key
        controller.setLiveListener(ReplaySession(PlayViewHolder(view), SizedPlaybackItem(userId, "DS-2TP31B-3AUF", 0, 1, null)))

        controller.start()
        waitFor("playing") { "onRecordStart" in events }
        assertTrue(controller.isPlaying)
        // While playing, the window has no center button type, so it reads null.
        assertEquals(null, display.currWindowCenterBtnType)
        // the stand-in's hot spot is drawn into the window
        val hot = window.bitmap.getPixel(60, 120)
        assertTrue(Color.red(hot) > 200 && Color.blue(hot) < 80)
        // Writes the frame under target/ as a PNG; the folder must already exist, or opening the
        // stream throws.
        File("target/live-window.png").outputStream().use { window.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        controller.stop()
        waitFor("stopped") { "onRecordStop" in events }
        assertTrue(!controller.isPlaying)
        // a stopped live window offers its add button again
        assertEquals(PlayAction.ADD, display.currWindowCenterBtnType)
        assertEquals(View.VISIBLE, display.findViewById<View>(app.augustus.res.AugustusIds.window_center_btn).visibility)
    }
}
