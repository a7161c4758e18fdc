/*
 * Activates a camera found by search. With the guide skipped, the search card reports the inactive
 * camera in a dialog whose confirm button opens activation. The password field rates strength as
 * the text changes. With a mismatched confirmation, submit stays on the screen; with a match, the
 * device is activated and logged in, and the live view opens. The password and a non-negative
 * handle are then stored in AppState.
 */
package com.hikvision.thermal.presentation.login.active

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.res.AppState
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import app.ui.ids.CommonDialog
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActiveFragmentTest {

    @After
    fun resetCamera() = CameraFile.reset()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
    }

    /**
     * Collects every Button under the view, depth first; single() then needs exactly one on the
     * screen.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anInactiveCameraFoundBySearchIsActivatedWithARatedPasswordAndLoggedIn() {
        CameraFile.use("activated" to "false")
        val activity = AppStart.toMainMenu()
        // Set before opening the card so it goes straight to search instead of the guide.
        SettingConfig.getLazyInstance().isShouldSkipGuide = true
        LoginFlow.openCard(activity, R.id.searchOnlineCard)
        LoginFlow.awaitDialog<CommonDialog>().findViewById<Button>(R.id.confirmBtn).performClick()
        LoginFlow.awaitDestination(activity, R.id.activeDeviceFragment)

        val password = activity.findViewById<EditText>(R.id.passwordET)
        val confirm = activity.findViewById<EditText>(R.id.passwordConfirm)
        val level = activity.findViewById<TextView>(R.id.passwordLevelText)
        AppStart.savePng(activity.window.decorView, "activation.png")
        password.setText("abcd1234")
        // Lower-case letters with digits rate low; adding an upper-case letter rates high.
        assertEquals(activity.getString(R.string.LowUYEN98JK), level.text)
        password.setText("abcD1234")
        assertEquals(activity.getString(R.string.HighKIDYM62L), level.text)

        val submit = buttons(LoginFlow.nav(activity).let { AppStart.currentFragment(activity)!!.requireView() }).single()
        // The confirmation differs by one character, so submit must leave the screen unchanged.
        confirm.setText("abcD1235")
        // Idling after setText lets posted updates run before the click.
        AppStart.idle()
        submit.performClick()
        AppStart.idle(Duration.ofSeconds(1))
        assertEquals(R.id.activeDeviceFragment, LoginFlow.nav(activity).currentDestination!!.id)

        confirm.setText("abcD1234")
        AppStart.idle()
        submit.performClick()
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)
        // psw holds the password chosen at activation, which the login then used.
        assertEquals("abcD1234", AppState.deviceInfoEntry.psw)
        assertTrue(AppState.deviceInfoEntry.hanlder >= 0)
    }
}
