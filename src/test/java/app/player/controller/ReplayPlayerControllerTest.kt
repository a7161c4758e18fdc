package app.player.controller

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.SurfaceHolder
import app.core.codec.BitmapHolder
import app.log.PrefsStore
import app.player.callback.ReplayCallback
import app.player.session.PlayViewHolder
import app.player.session.ReplaySession
import app.player.session.SizedPlaybackItem
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import hik.pm.widget.augustus.window.display.view.AugustusSurfaceView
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
import player.command.base.PlayerStates.PlaybackState
import testsupport.AppStart
import java.io.File
import java.lang.reflect.Proxy

/** Live start and stop through the player's command layer: ReplayPlayerController → ReplayPlayer → Start/StopController → PlayerFactory → RealPlayer, on the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplayPlayerControllerTest {

    private var userId = -1

    @After
    fun logout() {
        HCNetSDK.getInstance().NET_DVR_Logout_V30(userId)
    }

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
        userId = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        assertTrue(userId >= 0)

        val window = BitmapHolder()
        val view = object : AugustusSurfaceView(activity) {
            override fun getHolder(): SurfaceHolder = window
        }
        val states = mutableListOf<PlaybackState>()
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReplayCallback::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "callback"
                "onStateChange" -> { states.add(args[0] as PlaybackState); null }
                else -> null
            }
        } as ReplayCallback
        // login id, device name, stream height, channel 1, no stream key
        val session = ReplaySession(PlayViewHolder(view), SizedPlaybackItem(userId, "DS-2TP31B-3AUF", 0, 1, null))
        val controller = ReplayPlayerController(session, callback)

        assertTrue(controller.start())
        waitFor("PLAYING") { PlaybackState.PLAYING in states }
        assertEquals(listOf(PlaybackState.REQUEST_STAR, PlaybackState.STARTING, PlaybackState.PLAYING), states)
        assertTrue(controller.isPlaying)
        // the stand-in's hot spot is drawn into the window
        val hot = window.bitmap.getPixel(60, 120)
        assertTrue(Color.red(hot) > 200 && Color.blue(hot) < 80)
        File("target/live-control.png").outputStream().use { window.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        states.clear()
        assertTrue(controller.stop())
        waitFor("IDLE") { PlaybackState.IDLE in states }
        assertEquals(PlaybackState.IDLE, states.last())
        assertTrue(!controller.isPlaying)
    }
}
