/*
 * Covers the main menu, with each test starting through AppStart.toMainMenu. On start it requests
 * four permissions in a fixed order, and the settings button navigates to about. Granting the
 * permissions and delivering the result removes the log folder and ends on manual login. With
 * permissions granted, the search card sets the display mode to SEARCH_ONLINE and opens the
 * connection guide.
 */
package com.hikvision.thermal.presentation

import android.Manifest
import android.view.View
import app.capture.file.LocalFileUtils
import com.guardExpert.commercialvision.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * Order matters: the assertion compares the requested list element by element.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
    )

    @Test
    fun asksForPermissionsAndTheSettingsButtonOpensAbout() {
        val activity = AppStart.toMainMenu()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())

        activity.findViewById<View>(R.id.toSettingImageButton).performClick()
        AppStart.idle()

        assertEquals(R.id.aboutFragment, AppStart.navController(activity).currentDestination?.id)
    }

    @Test
    fun grantedPermissionsCleanTheLogsAndACardLeadsToItsScreen() {
        val activity = AppStart.toMainMenu()
        val logs = File(LocalFileUtils.logPath).apply { mkdirs() }
        File(logs, "old.log").writeText("x")
        shadowOf(AppStart.app()).grantPermissions(*permissions)

        // Calls the callback directly with request code 201 and four zero results, which equal
        // PERMISSION_GRANTED. The shadow grant above makes later permission checks pass as well.
        AppStart.mainMenu(activity).onRequestPermissionsResult(201, permissions, IntArray(4))
        Thread.sleep(500) // the clean-up runs on its own thread
        AppStart.idle(Duration.ofMillis(500))

        assertFalse(logs.exists())
        assertEquals(R.id.manualLoginFragment, AppStart.navController(activity).currentDestination?.id)
    }

    @Test
    fun theSearchCardLeadsToTheConnectionGuide() {
        val activity = AppStart.toMainMenu()
        val mainMenu = AppStart.mainMenu(activity)
        shadowOf(AppStart.app()).grantPermissions(*permissions)

        activity.findViewById<View>(R.id.searchOnlineCard).performClick()
        AppStart.idle(Duration.ofMillis(500))

        // The display mode records which card was chosen before navigation.
        assertTrue(mainMenu.displayMode == MainMenuTarget.SEARCH_ONLINE)
        assertEquals(R.id.guideFragment, AppStart.navController(activity).currentDestination?.id)
    }
}
