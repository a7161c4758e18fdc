/*
 * Runs the live view against the test camera through its lifecycle. The tests cover login, live
 * play, the screenshot, stop, navigating away in mid-start, recording, camera alarms and the loss
 * and return of the network. Each test opens the screen through LiveScreen and polls with await
 * until the player, the fragment flags or the nav destination reach the expected state. Some tests
 * only check that nothing crashes: they leave while answers are still pending and idle afterwards
 * so those answers arrive after the view is gone.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmMessageDialog
import app.ui.ids.CommonDialog
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineReFragmentTest {

    @After
    fun close() = LiveScreen.close()

    @Test
    fun liveStartsAfterLoginAndStops() {
        val fragment = LiveScreen.open()
        val controller = fragment.livePlayController!!
        // The window's bitmap is taken now and drawn into the screenshot later, over the play
        // window's area.
        val frame = LiveScreen.window.bitmap
        // login, serial check and device info start the live stream through the player pipeline
        LiveScreen.await(20, "live playing") { fragment.livePlaying && controller.isPlaying }
        // the stand-in's hot spot reaches the play window
        LiveScreen.awaitPicture()
        // The refresh button stays hidden while live is playing normally.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.refreshBtn).visibility)

        // The screen with what the play window shows drawn where the window is.
        val screen = fragment.requireActivity().window.decorView
        val png = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(png))
        val window = fragment.requireView().findViewById<View>(R.id.liveViewWindow)
        // getLocationInWindow fills the array with the play window's x and y, which place the
        // frame on the screenshot.
        val at = IntArray(2).also(window::getLocationInWindow)
        Canvas(png).drawBitmap(frame, null, android.graphics.Rect(at[0], at[1], at[0] + window.width, at[1] + window.height), null)
        File("target/screens/live.png").apply { parentFile!!.mkdirs() }.outputStream()
            .use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }

        fragment.toggleLivePlay()
        // livePlaying drops at once, while the player stops later, hence the wait that follows.
        assertTrue(!fragment.livePlaying)
        LiveScreen.await(10, "player stopped") { !controller.isPlaying }
    }

    @Test
    fun theAlbumAndDeviceSettingsOpenFromTheLiveView() {
        val fragment = LiveScreen.open()
        val activity = fragment.requireActivity() as DispatchCenterActivity
        fragment.requireView().findViewById<View>(R.id.picturePreviewBtn).performClick()
        LoginFlow.awaitDestination(activity, R.id.imageManagerFragment)

        // Going back returns to the live view, which must again open device settings.
        LoginFlow.nav(activity).popBackStack()
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)
        LiveScreen.fragment(activity).requireView().findViewById<View>(R.id.deviceSettingBtn).performClick()
        LoginFlow.awaitDestination(activity, R.id.hikthermaldeviceconfigFragment)
        assertEquals(2131231103, LoginFlow.nav(activity).currentBackStackEntry!!.arguments!!.getInt("mainFragmentId"))
    }

    @Test
    fun leavingWhileThePictureStartsKeepsTheAppRunning() {
        val fragment = LiveScreen.open()
        LiveScreen.await(20, "live starting") { fragment.livePlaying }
        fragment.requireView().findViewById<View>(R.id.picturePreviewBtn).performClick()
        LoginFlow.awaitDestination(fragment.requireActivity() as DispatchCenterActivity, R.id.imageManagerFragment)
        // the stop's answers reach the live view after its view is gone
        LiveScreen.await(what = "live stopped") { !fragment.livePlayController!!.isPlaying }
        // Idles a second after leaving so the stop's late answers run; the test passes if they do
        // not crash the app.
        AppStart.idle(Duration.ofSeconds(1))
    }

    @Test
    fun leavingByTheExitDialogBeforeThePictureStartsKeepsTheAppRunning() {
        val fragment = LiveScreen.open()
        val activity = fragment.requireActivity() as DispatchCenterActivity
        // a task at a time until live play is asked to start, so the exit comes before its answer
        val end = System.currentTimeMillis() + 20_000
        // Runs one main-looper task at a time so the test stops as soon as live play is requested,
        // before its answer comes back; it gives up after 20 s.
        while (!fragment.livePlaying && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue("live play asked to start", fragment.livePlaying)
        // Back opens the exit dialog; confirming it must lead to the main fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.confirmBtn).performClick()
        LoginFlow.awaitDestination(activity, R.id.mainFragment)
        // Lets the pending live-play answers arrive after the screen is gone.
        AppStart.idle(Duration.ofSeconds(3))
    }

    @Test
    fun theCaptionShowsTheRunningTimeWhileRecording() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val fragment = LiveScreen.open()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        val view = fragment.requireView()
        val caption = view.findViewById<TextView>(R.id.recordCaption)
        LiveScreen.awaitPicture()
        view.findViewById<View>(R.id.videoTextView).performClick()
        // In video mode the caption shows the start-time text until recording begins.
        LiveScreen.await(what = "video mode") { caption.text.toString() == fragment.getString(R.string.kRecordStartTime) }
        view.findViewById<View>(R.id.takePictureOrVideoBtn).performClick()
        // After a second of recording the caption reads 00:00:01, in hours:minutes:seconds.
        LiveScreen.await(what = "running time") { caption.text.toString() == "00:00:01" }
    }

    @Test
    fun aCameraAlarmPopsUpAndItsPictureOpensTheAlarmDetail() {
        // With the camera set to raise an alarm, the popup must appear within 20 s.
        val fragment = LiveScreen.open("alarm" to "true")
        val activity = fragment.requireActivity() as DispatchCenterActivity
        val popup = LoginFlow.awaitDialog<AlarmMessageDialog>(20)
        popup.findViewById<View>(R.id.picIv).performClick()
        LoginFlow.awaitDestination(activity, R.id.alarmMessageDetailFragment)
    }

    /** The camera's newest open stream: each feeds the player from its own thread, named by its handle. */
    private fun newestStream() = Thread.getAllStackTraces().keys
        .filter { it.isAlive && it.name.startsWith("stand-in stream ") }.maxBy { it.name.substringAfterLast(' ').toInt() }

    @Test
    fun aNetworkLossReleasesLiveWithOrWithoutARecordingAndRefreshLogsInAgainAndPlaysLive() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val fragment = LiveScreen.open()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        val view = fragment.requireView()
        val refresh = view.findViewById<View>(R.id.refreshBtn)
        val capture = view.findViewById<View>(R.id.takePictureOrVideoBtn)
        LiveScreen.awaitPicture()
        fun loseTheNetworkAndRefresh() {
            val stream = newestStream()
            val context = fragment.requireContext()
            // A null active network plus the connectivity broadcast is what the fragment sees as
            // the network being lost.
            shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // Both recording and live play must be released, and capture disabled until refresh
            // succeeds.
            LiveScreen.await(what = "live released") { !fragment.isRecording && !fragment.livePlaying }
            assertEquals(View.VISIBLE, refresh.visibility)
            assertTrue(!capture.isEnabled)

            // refresh: login, serial check, device info, then live again on one stream
            val login = fragment.onlineViewModel.loginResult.value
            refresh.performClick()
            LiveScreen.await(20, "live again") {
                fragment.onlineViewModel.loginResult.value !== login && fragment.livePlaying && fragment.livePlayController!!.isPlaying
            }
            LiveScreen.await(what = "controls back") { capture.isEnabled }
            // The stream thread from before the loss must end, so only one stream stays open.
            LiveScreen.await(what = "the old stream closed") { !stream.isAlive }
        }
        // Run first with nothing recording, and again at the end while a recording is running.
        loseTheNetworkAndRefresh()

        view.findViewById<View>(R.id.videoTextView).performClick()
        LiveScreen.await(what = "video mode") { !fragment.onlineViewModel.pictureMode.get() }
        capture.performClick()
        LiveScreen.await(what = "recording") { fragment.isRecording }
        loseTheNetworkAndRefresh()
    }
}
