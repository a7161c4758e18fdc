/*
 * Brings the app to the online live view through the search card with a saved login, and offers
 * helpers the tests share. open sets the build flag, storage state and saved devices before
 * navigating, then blocks in await until playback is Active. texts flattens a view tree into its
 * strings, and await polls any condition while running the main looper.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.os.Environment
import android.view.View
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import android.view.ViewGroup
import android.widget.TextView
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.BuildConfig
import com.hikvision.thermal.presentation.DispatchCenterActivity
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import hik.common.yyrj.businesscommon.login.SADPDevice
import testsupport.AppStart

/** The non-baseline build's way to the second live view: search, saved password, login. */
object OnlineScreen {
    const val SERIAL = "DS-2TP31B-3AUF20210415AAWRF12345678"

    /** On the default camera (stubs/camera.properties, which streams). */
    fun open(): Pair<DispatchCenterActivity, OnlineFragment> {
        // Set before the main menu is reached, so the app takes the non-baseline path.
        BuildConfig.isBaseline = false
        // the phone's storage is mounted with 2 GB free (the recorder checks both)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 1000000 blocks in total, with 500000 free and 500000 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        val activity = AppStart.toMainMenu()
        // Skipping the guide and storing a device with its serial and password lets the search
        // card log in without prompts.
        SettingConfig.getLazyInstance().isShouldSkipGuide = true
        SettingConfig.getLazyInstance().loggedOnDevices =
            mutableListOf(SADPDevice(iPV4Address = "127.0.0.1", serialNo = SERIAL, password = "Abc12345"))
        LoginFlow.openCard(activity, R.id.searchOnlineCard)
        LoginFlow.awaitDestination(activity, R.id.onlineFragment)
        val fragment = AppStart.currentFragment(activity) as OnlineFragment
        // On timeout the message lists the play state, settings failure, player state, latest
        // toast and both session handles, to show where start-up stalled.
        await("live picture", detail = {
            "play state ${fragment.viewModel.playState.get()}, settings failed ${fragment.viewModel.settingsLoadFailed().get()}, " +
                "player playing ${fragment.livePlayController?.isPlaying}, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}, session ${app.res.AppState.deviceInfoEntry.hanlder}, vm handle ${fragment.viewModel.handler}"
        }) { fragment.viewModel.playState.get() == RecordState.Active }
        return activity to fragment
    }

    /** The texts a view shows. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until the condition holds, or fails after a while. */
    fun await(what: String, seconds: Int = 30, detail: () -> Any? = { null }, condition: () -> Boolean) {
        // The deadline is wall-clock time. Each round runs 100 ms of the main looper, then sleeps
        // 20 ms to let other threads progress.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            // detail is evaluated only on failure, and a null detail adds nothing to the message.
            if (System.currentTimeMillis() > end) throw AssertionError("not reached: $what ${detail() ?: ""}")
            AppStart.idle(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
