/*
 * Walks the connection guide with no camera configured. The search card opens the guide, and
 * selecting the skip tip then pressing the connected button goes to device search and sets
 * isShouldSkipGuide. Going back then lands on the main menu. Pressing the card again goes straight
 * to search with main as the previous entry, which shows the guide is skipped and no longer on the
 * back stack.
 */
package com.hikvision.thermal.presentation.login

import android.widget.Button
import android.widget.TextView
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideFragmentTest {

    /**
     * Runs after each test so later tests use the default camera settings.
     */
    @After
    fun resetCamera() = CameraFile.reset()

    @Test
    fun theGuideLeadsToTheSearchAndCanBeSkippedNextTime() {
        // No camera settings file, so the search has nothing to find.
        CameraFile.none()
        val activity = AppStart.toMainMenu()
        LoginFlow.openCard(activity, R.id.searchOnlineCard)
        LoginFlow.awaitDestination(activity, R.id.guideFragment)
        AppStart.savePng(activity.window.decorView, "connection-guide.png")

        val jumpTip = activity.findViewById<TextView>(R.id.jumpTip)
        // The tip starts unselected and a click selects it; after the connected button, the skip
        // setting reads true.
        assertFalse(jumpTip.isSelected)
        jumpTip.performClick()
        assertTrue(jumpTip.isSelected)
        activity.findViewById<Button>(R.id.deviceHasBeenConnectedBtn).performClick()
        LoginFlow.awaitDestination(activity, R.id.searchDeviceFragment)
        assertTrue(SettingConfig.getLazyInstance().isShouldSkipGuide)

        // the guide left the back stack: back leads to the main menu, whose card now skips it
        LoginFlow.nav(activity).popBackStack()
        LoginFlow.awaitDestination(activity, R.id.mainFragment)
        LoginFlow.openCard(activity, R.id.searchOnlineCard)
        LoginFlow.awaitDestination(activity, R.id.searchDeviceFragment)
        assertEquals(R.id.mainFragment, LoginFlow.nav(activity).previousBackStackEntry!!.destination.id)
    }
}
