package com.hikvision.thermal.presentation.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.DispatchCenterActivity
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart

/** The settings screens reached from the main menu, and waiting for work other threads post back. */
object SettingsScreens {
    /** Starts the app to the main menu and presses its settings button, which opens About. */
    fun toAbout(): DispatchCenterActivity {
        val activity = AppStart.toMainMenu()
        activity.findViewById<View>(ViewIds.toSettingImageButton).performClick()
        AppStart.idle()
        return activity
    }

    /**
     * A wrong F is not caught here. The ClassCastException comes where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> shown(activity: DispatchCenterActivity): F = AppStart.currentFragment(activity) as F

    /** Runs the main looper until condition holds. */
    fun waitFor(condition: () -> Boolean) {
        // 10 s limit. On timeout check throws IllegalStateException, not AssertionError.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling before each check runs what other threads posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Texts of the TextViews under view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
