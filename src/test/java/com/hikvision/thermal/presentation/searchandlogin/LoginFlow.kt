package com.hikvision.thermal.presentation.searchandlogin

import android.Manifest
import android.app.Dialog
import androidx.navigation.NavController
import com.hikvision.thermal.presentation.DispatchCenterActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart
import java.time.Duration

/** Steps of the search-and-login tests, as a user takes them from the main menu. */
object LoginFlow {

    /** Grants what the main menu asks for, taps one of its cards and lets its animation end. */
    fun openCard(activity: DispatchCenterActivity, cardId: Int) {
        // Granted before the tap so the card is not held back by a permission request.
        shadowOf(AppStart.app()).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
        )
        activity.findViewById<android.view.View>(cardId).performClick()
        // Two seconds lets the card's animation end before the caller looks for the next screen.
        AppStart.idle(Duration.ofSeconds(2))
    }

    fun nav(activity: DispatchCenterActivity): NavController = AppStart.navController(activity)

    /** Waits (background SDK calls included) until the nav controller shows the destination. */
    fun awaitDestination(activity: DispatchCenterActivity, id: Int, seconds: Int = 10) {
        val end = System.currentTimeMillis() + seconds * 1000L
        // The deadline only ends the loop, so the check after it decides between success and
        // timeout.
        while (nav(activity).currentDestination?.id != id && System.currentTimeMillis() < end) {
            AppStart.idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        if (nav(activity).currentDestination?.id != id) {
            throw AssertionError("not at ${activity.resources.getResourceEntryName(id)} but at ${nav(activity).currentDestination}")
        }
        // One more idle so work posted on arrival has run before the caller reads views.
        AppStart.idle()
    }

    /** Waits until a dialog of the type shows. */
    inline fun <reified T : Dialog> awaitDialog(seconds: Int = 10): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            AppStart.idle(Duration.ofMillis(100))
            // The newest showing dialog of type T, so an earlier one of the same type that was
            // dismissed is skipped.
            ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing }?.let { return it as T }
            Thread.sleep(20)
        }
        throw AssertionError("no ${T::class.java.simpleName} showing; shown: ${ShadowDialog.getShownDialogs()}")
    }
}
