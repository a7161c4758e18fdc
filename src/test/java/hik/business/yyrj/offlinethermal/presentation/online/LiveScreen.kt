package hik.business.yyrj.offlinethermal.presentation.online

import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.codec.BitmapHolder
import app.res.SettingConfig
import hik.pm.widget.augustus.window.display.view.AugustusSurfaceView
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay
import hik.pm.widget.augustus.window.display.view.WindowItemPlayViewRow
import app.security.AndroidKeyStoreStandIn
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import hik.common.yyrj.businesscommon.login.SADPDevice
import testsupport.AppStart
import java.time.Duration
import java.util.Properties

/**
 * The live view as a user reaches it: main menu, "search", the stand-in camera found and logged in
 * with its saved password, then the deep link hikThermalOnline://onlineReFragment/{id}.
 * Call [close] after the test (in an @After), so later tests find the default camera.
 */
object LiveScreen {

    /**
     * What the live window shows: under Robolectric a SurfaceView has no surface, so the play
     * window of each live view opened here draws into this bitmap-backed one instead.
     */
    internal lateinit var window: BitmapHolder

    /** Opens the live view on the stand-in camera (stubs/camera.properties with [changes]). */
    fun open(vararg changes: Pair<String, String>): OnlineReFragment {
        AndroidKeyStoreStandIn.install()
        val camera = Properties().apply { CameraFile.use(*changes).inputStream().use { load(it) } }
        val activity = AppStart.toMainMenu()
        // Each open gets a fresh holder, so a frame drawn in an earlier test can never satisfy
        // awaitPicture.
        window = BitmapHolder()
        // The callback is registered on the nav host's child manager before navigating, so the
        // surface is swapped as the live view's view is created, before play starts. With `false`
        // it is not recursive: only fragments directly under the nav host are seen.
        activity.supportFragmentManager.findFragmentById(R.id.dispatchCenterNaviHost)!!.childFragmentManager
            .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    if (f !is OnlineReFragment) return
                    val row = v.findViewById<AugustusWindowDisplay>(R.id.liveViewWindow).windowItemPlayViewRow
                    // The row keeps its surface view in the private field "surfaceView"; if that
                    // field is renamed, this throws NoSuchFieldException.
                    WindowItemPlayViewRow::class.java.getDeclaredField("surfaceView").apply { isAccessible = true }
                        .set(row, object : AugustusSurfaceView(v.context) {
                            // This reads LiveScreen.window on each call, so it always hands out
                            // the holder of the latest open.
                            override fun getHolder(): SurfaceHolder = LiveScreen.window
                        })
                }
            }, false)
        // With the guide skipped and the camera listed as logged on, the search card can log in
        // with the saved password and need no typing.
        SettingConfig.getLazyInstance().isShouldSkipGuide = true
        SettingConfig.getLazyInstance().loggedOnDevices = mutableListOf(
            SADPDevice(iPV4Address = camera.getProperty("address"), serialNo = camera.getProperty("serial"),
                password = camera.getProperty("password"))
        )
        LoginFlow.openCard(activity, R.id.searchOnlineCard)
        // The cast in fragment() only holds once the nav host is on the live view.
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)
        return fragment(activity)
    }

    /** The live view the nav host shows. */
    fun fragment(activity: DispatchCenterActivity): OnlineReFragment =
        activity.supportFragmentManager.findFragmentById(R.id.dispatchCenterNaviHost)!!
            .childFragmentManager.primaryNavigationFragment as OnlineReFragment

    /** Runs the main looper (background SDK calls included) until [done] holds; fails after [seconds]. */
    fun await(seconds: Int = 10, what: String = "condition", done: () -> Boolean) {
        // The multiplication is done in Long, so large timeouts do not overflow Int.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what not reached in $seconds s")
            // Each round advances the main looper by 100 ms; the sleep gives background SDK
            // threads real time to answer.
            AppStart.idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits until the stand-in's hot spot is drawn in the play window (live play runs). */
    fun awaitPicture() = await(30, "picture") { window.bitmap.getPixel(60, 120).let { Color.red(it) > 200 && Color.blue(it) < 80 } }

    /**
     * This restores the default camera file for later tests.
     */
    fun close() = CameraFile.reset()
}
