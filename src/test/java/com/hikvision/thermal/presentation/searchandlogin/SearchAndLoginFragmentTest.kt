/*
 * Drives the search-and-login screen from the main menu's online-search card, with CameraFile
 * choosing which camera answers the search. Each test calls CameraFile.use or CameraFile.none
 * before toSearch. It then works the dialogs the search brings up through LoginFlow's waits, and
 * checks the device list, the toasts and the logged-in state kept in AppState.deviceInfoEntry and
 * SettingConfig. A correct or saved password ends on the online live-view fragment, while a search
 * with no thermal camera ends in a SweetDialog that offers a new search.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppState
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.widget.PasswordInputDialog
import hik.common.toast.uicommon.widget.SingleTextDialog
import hik.common.yyrj.businesscommon.login.SADPDevice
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchAndLoginFragmentTest {

    /**
     * Runs after every test, whether it passed or failed, so each test's CameraFile choice is
     * followed by CameraFile.reset before the next test.
     */
    @After
    fun resetCamera() = CameraFile.reset()

    /**
     * The tests expect this serial from the camera that CameraFile.use() answers with when it is
     * called without arguments.
     */
    private val serial = "DS-2TP31B-3AUF20210415AAWRF12345678"

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
    }

    /**
     * Sets the skip-guide flag once the main menu is up and before the card is tapped. It then
     * waits for thenAt, which is the search fragment by default, or the live view when a saved
     * password logs in without a dialog.
     */
    private fun toSearch(thenAt: Int = R.id.searchDeviceFragment) = AppStart.toMainMenu().also {
        SettingConfig.getLazyInstance().isShouldSkipGuide = true
        LoginFlow.openCard(it, R.id.searchOnlineCard)
        LoginFlow.awaitDestination(it, thenAt)
    }

    @Test
    fun searchFindsTheCameraAndItsPasswordLogsInToTheLiveView() {
        CameraFile.use()
        val activity = toSearch()
        val dialog = LoginFlow.awaitDialog<PasswordInputDialog>()
        // The list must hold exactly the one camera, and its row must show the not-logged-in
        // status until a password is accepted.
        val list = activity.findViewById<RecyclerView>(R.id.deviceListRV)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.NotLoggedIn),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.deviceStatus).text)

        dialog.setPassword("wrong-pass1")
        dialog.findViewById<Button>(R.id.passwordConfirm).performClick()
        // A wrong password must leave the dialog up. This loop waits up to 10 s of real time,
        // advancing the main looper, for the dialog to be showing; the toast and isShowing are
        // checked only after that.
        val end = System.currentTimeMillis() + 10_000
        while (!dialog.isShowing && System.currentTimeMillis() < end) {
            AppStart.idle(Duration.ofMillis(100))
        }
        assertEquals(activity.getString(R.string.PasswordErrorPleaseReenterDevicePassword), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.setPassword("Abc12345")
        dialog.findViewById<Button>(R.id.passwordConfirm).performClick()
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)

        assertEquals(2131231103, LoginFlow.nav(activity).currentBackStackEntry!!.arguments!!.getInt("mainFragmentId"))
        // The accepted login is kept in AppState.deviceInfoEntry with the camera's serial, its
        // address, the typed password and a non-negative handler. The same password is saved as
        // the only entry in loggedOnDevices.
        val entry = AppState.deviceInfoEntry
        assertEquals(serial, entry.serialNo)
        assertEquals("127.0.0.1", entry.ipAddress)
        assertEquals("Abc12345", entry.psw)
        assertTrue(entry.hanlder >= 0)
        assertEquals("0,1,2,3,9,19", entry.deviceInfoAbility!!.pseudoColor!!.range)
        assertEquals("Abc12345", SettingConfig.getLazyInstance().loggedOnDevices.single().password)
    }

    @Test
    fun ofTwoCamerasTheTappedOneGetsThePassword() {
        CameraFile.use("serial" to "DS-2TP21B-6AVF20220101AAWRG87654321", "mac" to "44-19-b6-00-00-02",
            "model" to "DS-2TP21B-6AVF", "address" to "127.0.0.2")
        val activity = toSearch()
        LoginFlow.awaitDialog<PasswordInputDialog>().findViewById<Button>(R.id.passwordCancel).performClick()
        CameraFile.use() // the default camera answers the search's next inquiry, 15 s later
        val list = activity.findViewById<RecyclerView>(R.id.deviceListRV)
        // Polls for up to 20 s of real time until the second camera has joined the list. Position
        // 1 is then expected to hold the default camera.
        val end = System.currentTimeMillis() + 20_000
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            AppStart.idle()
            Thread.sleep(50)
        }
        AppStart.idle(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val dialog = LoginFlow.awaitDialog<PasswordInputDialog>()
        dialog.setPassword("wrong-pass1")
        dialog.findViewById<Button>(R.id.passwordConfirm).performClick()
        LoginFlow.awaitDialog<PasswordInputDialog>()
        // The tip names the model of the tapped camera, not DS-2TP21B-6AVF of the first one, which
        // shows the password goes to the tapped row.
        assertEquals("${activity.getString(R.string.Device)}[DS-2TP31B-3AUF]", dialog.findViewById<TextView>(R.id.passwordTip).text)
        dialog.setPassword("Abc12345")
        dialog.findViewById<Button>(R.id.passwordConfirm).performClick()
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)
        assertEquals(serial, AppState.deviceInfoEntry.serialNo)
    }

    @Test
    fun forgotPasswordTellsHowToResetIt() {
        CameraFile.use()
        val activity = toSearch()
        val dialog = LoginFlow.awaitDialog<PasswordInputDialog>()
        dialog.findViewById<Button>(R.id.passwordForget).performClick()

        val notice = LoginFlow.awaitDialog<SingleTextDialog>()
        assertFalse(dialog.isShowing)
        assertEquals(activity.getString(R.string.TheDeviceCanBeRestoredToFactorySettingsAndThePasswordCanBeReset),
            notice.findViewById<TextView>(R.id.content).text)
    }

    @Test
    fun aSavedPasswordLogsInWithoutAsking() {
        CameraFile.use()
        // A saved entry that matches the camera's address and serial lets the search log in on its
        // own, so no PasswordInputDialog appears among the shown dialogs.
        SettingConfig.getLazyInstance().loggedOnDevices =
            mutableListOf(SADPDevice(iPV4Address = "127.0.0.1", serialNo = serial, password = "Abc12345"))
        toSearch(thenAt = R.id.onlineReFragment)
        assertTrue(ShadowDialog.getShownDialogs().none { it is PasswordInputDialog })
        assertEquals(serial, AppState.deviceInfoEntry.serialNo)
    }

    @Test
    fun searchTimesOutWithoutAThermalCameraAndSearchesAgain() {
        CameraFile.none()
        val activity = toSearch()
        // Advances the main looper by 61 s so the search gives up and the not-found dialog
        // appears.
        AppStart.idle(Duration.ofSeconds(61))
        var notFound = LoginFlow.awaitDialog<SweetDialog>()
        AppStart.savePng(activity.window.decorView, "search.png")
        AppStart.savePng(notFound.window!!.decorView, "search-not-found.png")

        // a camera of another kind answers the new inquiry, and is not a thermal camera
        CameraFile.use("deviceType" to "0x20000")
        notFound.findViewById<Button>(R.id.researchDialogBtn).performClick()
        AppStart.idle(Duration.ofSeconds(1))
        // One second after the new search, the answering camera is still not listed. Another 61 s
        // brings the not-found dialog back, and notFound is replaced with that dialog.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.deviceListRV).adapter!!.itemCount)
        AppStart.idle(Duration.ofSeconds(61))
        notFound = LoginFlow.awaitDialog<SweetDialog>()

        CameraFile.use()
        notFound.findViewById<Button>(R.id.researchDialogBtn).performClick()
        LoginFlow.awaitDialog<PasswordInputDialog>()
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.deviceListRV).adapter!!.itemCount)
    }
}
