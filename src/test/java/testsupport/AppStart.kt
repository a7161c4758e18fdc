package testsupport

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.robolectric.RuntimeEnvironment
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import com.hikvision.thermal.presentation.MainFragment
import com.hikvision.thermal.presentation.widget.SoftwareLicensingDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * Starts the app the way Android does (the manifest's application, then its launcher activity) and
 * walks it to the main menu through the licence dialog, as a user would.
 */
object AppStart {

    /** The splash screen waits this long before it moves on (SplashFragment's delay). */
    private val SPLASH_WAIT: Duration = Duration.ofMillis(1600)

    /** The app under test: the manifest's application, created by Robolectric before the test. */
    fun app(): Application = RuntimeEnvironment.getApplication()

    /**
     * Launches the manifest's launcher activity (MAIN/LAUNCHER) and brings it to the resumed state;
     * the splash screen shows.
     */
    fun launch(): ActivityController<DispatchCenterActivity> {
        // Runs before the activity starts, so the guide's videos are already known to the shadow
        // media player whenever its players are prepared during start-up.
        registerGuideVideos()
        // The activity comes from the manifest's MAIN/LAUNCHER entry rather than a named class, so
        // the test starts what Android would start.
        val launchIntent: Intent = app().packageManager.getLaunchIntentForPackage(app().packageName)
            ?: throw AssertionError("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launchIntent.component!!.className) as Class<DispatchCenterActivity>
        // setup() takes the activity through create, start, postCreate, resume and visible.
        val controller = Robolectric.buildActivity(activityClass, launchIntent).setup()
        // Runs the tasks posted during start-up so that the splash screen is actually showing on
        // return.
        idle()
        return controller
    }

    /** Runs the main looper's due tasks, letting [duration] pass first. */
    fun idle(duration: Duration = Duration.ZERO) {
        // Advances the paused main looper's clock by duration and runs the tasks that fall due;
        // with ZERO the clock stays put.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        // Also runs what is due at the new time, including tasks that the earlier ones posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits out the splash screen. */
    fun passSplash() = idle(SPLASH_WAIT)

    /** The licence dialog if it is showing, else null. */
    fun licenceDialog(): SoftwareLicensingDialog? =
        (ShadowDialog.getLatestDialog() as? SoftwareLicensingDialog)?.takeIf(Dialog::isShowing)

    /** Clicks the licence dialog's "agree" button; fails if the dialog is not showing. */
    fun agreeLicence(activity: Activity) {
        // A dialog shown by the previous step may still be a pending task, so the looper runs
        // first.
        idle()
        val dialog = licenceDialog() ?: throw AssertionError("the licence dialog is not showing on ${activity.localClassName}")
        dialog.findViewById<Button>(R.id.confirmBtn).performClick()
        idle()
    }

    /**
     * Launches the app, passes the splash screen, agrees to the licence where the build asks for it,
     * leaves the user guide by its jump button if it shows, and returns once the main menu shows.
     */
    fun toMainMenu(): DispatchCenterActivity {
        val activity = launch().get()
        passSplash()
        // The licence dialog is looked for both before and after the guide, because it may appear
        // at either point.
        if (licenceDialog() != null) {
            agreeLicence(activity)
        }
        // The guide shows only on some starts; its jump button leaves it.
        if (navController(activity).currentDestination?.id == R.id.userGuideFragment) {
            activity.findViewById<Button>(R.id.jump).performClick()
            idle()
        }
        if (licenceDialog() != null) {
            agreeLicence(activity)
        }
        // Failing here names the destination reached, instead of a ClassCastException later in
        // mainMenu.
        if (navController(activity).currentDestination?.id != R.id.mainFragment) {
            throw AssertionError("the main menu is not showing: ${navController(activity).currentDestination}")
        }
        return activity
    }

    /** The NavController of the activity's nav host. */
    fun navController(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.dispatchCenterNaviHost)

    /** The fragment the nav host shows now. */
    fun currentFragment(activity: DispatchCenterActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.dispatchCenterNaviHost)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Draws [screen] (an activity's or a dialog's decor view) into target/screens/[name], to look at once. */
    fun savePng(screen: View, name: String) {
        // Throws if the view has not been laid out, because a bitmap needs a width and height
        // above zero.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing.
        File("target/screens/$name").apply { parentFile!!.mkdirs() }.outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The main menu fragment, when it is the one showing. */
    fun mainMenu(activity: DispatchCenterActivity): MainFragment = currentFragment(activity) as MainFragment

    /**
     * The user guide plays one video per page; Robolectric's media player only plays what it is told
     * about, so the guide's raw videos are made known to it here.
     */
    private fun registerGuideVideos() {
        // Each video lasts 10000 ms and prepares with no delay.
        val info = ShadowMediaPlayer.MediaInfo(10_000, 0)
        for (raw in intArrayOf(R.raw.guide1, R.raw.guide1_en, R.raw.guide2, R.raw.guide2_en, R.raw.guide3, R.raw.guide3_en)) {
            // Registered in both the Context-and-Uri form and the plain string form, since the two
            // setDataSource overloads make different keys.
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(app(), Uri.parse("android.resource://${app().packageName}/$raw")), info)
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://${app().packageName}/$raw"), info)
        }
    }
}
