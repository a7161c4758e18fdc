/*
 * Covers manual login, with the AndroidKeyStore provider installed before each test. An address
 * and password log in to the live view, and the IP, serial number and a non-negative handle are
 * stored. With the camera set to not activated, confirm stays disabled while either field is empty
 * or the address is invalid. A login then offers an activation dialog whose right button opens
 * activation for a device not found by SADP.
 */
package com.hikvision.thermal.presentation.login

import android.widget.Button
import android.widget.EditText
import app.res.AppState
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import hik.pm.widget.sweetdialog.SweetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualLoginFragmentTest {

    @After
    fun resetCamera() = CameraFile.reset()

    @Before
    fun setUp() {
        // Installed before each test, so code asking for the AndroidKeyStore provider finds one in
        // this JVM.
        AndroidKeyStoreStandIn.install()
    }

    /**
     * Every test starts from the main menu and waits until the manual login screen is current.
     */
    private fun toManualLogin() = AppStart.toMainMenu().also {
        LoginFlow.openCard(it, R.id.manualLoginCard)
        LoginFlow.awaitDestination(it, R.id.manualLoginFragment)
    }

    @Test
    fun addressAndPasswordLogInToTheLiveView() {
        // Default camera settings, unchanged.
        CameraFile.use()
        val activity = toManualLogin()
        activity.findViewById<EditText>(R.id.ipAddress).setText("127.0.0.1")
        activity.findViewById<EditText>(R.id.passwordET).setText("Abc12345")
        activity.findViewById<Button>(R.id.confirmBtn).performClick()
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)
        assertEquals("127.0.0.1", SettingConfig.getLazyInstance().manualLoginIp)
        assertEquals("DS-2TP31B-3AUF20210415AAWRF12345678", AppState.deviceInfoEntry.serialNo)
        // A non-negative hanlder shows a login handle was obtained.
        assertTrue(AppState.deviceInfoEntry.hanlder >= 0)
    }

    @Test
    fun emptyOrBadFieldsAreRefusedAndAnInactiveCameraLeadsToActivation() {
        CameraFile.use("activated" to "false")
        val activity = toManualLogin()
        val ip = activity.findViewById<EditText>(R.id.ipAddress)
        val password = activity.findViewById<EditText>(R.id.passwordET)
        val confirm = activity.findViewById<Button>(R.id.confirmBtn)
        assertFalse(confirm.isEnabled)
        AppStart.savePng(activity.window.decorView, "manual-login.png")
        ip.setText("")
        password.setText("Abc12345")
        assertFalse(confirm.isEnabled)
        // 300 is above 255, so this address is refused.
        ip.setText("300.1.2.3")
        assertFalse(confirm.isEnabled)
        ip.setText("127.0.0.1")
        password.setText("")
        assertFalse(confirm.isEnabled)
        password.setText("Abc12345")
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        val activate = LoginFlow.awaitDialog<SweetDialog>()
        activate.findViewById<Button>(R.id.right_button).performClick()
        LoginFlow.awaitDestination(activity, R.id.activeDeviceFragment)
        // The argument stored under "is sadp device" is false for a device reached by manual
        // login.
        assertFalse(LoginFlow.nav(activity).currentBackStackEntry!!.arguments!!.getBoolean("is sadp device"))
        assertEquals("127.0.0.1", AppState.deviceInfoEntry.ipAddress)
    }
}
