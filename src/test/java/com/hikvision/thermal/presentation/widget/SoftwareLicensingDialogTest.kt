/*
 * Checks the licence dialog that appears after the splash once the guide counts as seen. Agreeing
 * stores the permission flag, and the dialog stays away after that. Disagreeing goes through a
 * CommonDialog that can either reopen the licence or finish the activity. A licence left
 * unanswered comes back on resume.
 */
package com.hikvision.thermal.presentation.widget

import android.widget.Button
import android.widget.TextView
import app.res.SettingConfig
import app.ui.ids.CommonDialog
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.SoftwareLicensingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
class SoftwareLicensingDialogTest {

    @Before
    fun guideAlreadySeen() {
        // The main menu asks for the licence too (an earlier start saw the guide but never agreed)
        SettingConfig.INSTANCE.isSplashGuide = true
    }

    /**
     * Casts the most recent dialog, so it should be called only right after a step that shows the
     * CommonDialog; if another dialog is latest, the cast throws ClassCastException.
     */
    private fun commonDialog() = ShadowDialog.getLatestDialog() as CommonDialog

    @Test
    fun agreeStoresTheFlagAndTheDialogStaysAway() {
        val controller = AppStart.launch()
        AppStart.passSplash()
        assertNotNull(AppStart.licenceDialog())

        AppStart.agreeLicence(controller.get())

        assertTrue(SettingConfig.INSTANCE.isSoftwareLicensingPermission)
        assertNull(AppStart.licenceDialog())
        // A pause and resume is when an unaccepted licence returns, so no dialog appearing here
        // shows that the agreement lasts.
        controller.pause().resume()
        AppStart.idle()
        assertNull(AppStart.licenceDialog())
    }

    @Test
    fun disagreeAsksAgainThinkAgainReopensQuitFinishes() {
        val controller = AppStart.launch()
        AppStart.passSplash()
        val licence = AppStart.licenceDialog()!!

        // Cancel hides the licence and shows a CommonDialog in its place.
        licence.findViewById<Button>(R.id.cancelBtn).performClick()
        AppStart.idle()
        assertFalse(licence.isShowing)
        assertTrue(commonDialog().isShowing)
        commonDialog().findViewById<Button>(R.id.confirmBtn).performClick() // think again
        AppStart.idle()
        assertTrue(licence.isShowing)

        licence.findViewById<Button>(R.id.cancelBtn).performClick()
        AppStart.idle()
        commonDialog().findViewById<Button>(R.id.cancelBtn).performClick() // disagree and quit
        AppStart.idle()
        assertTrue(controller.get().isFinishing)
        assertFalse(SettingConfig.INSTANCE.isSoftwareLicensingPermission)
    }

    @Test
    fun comesBackOnEveryResumeUntilAcceptedAndItsLinkOpensTheFullText() {
        val controller = AppStart.launch()
        AppStart.passSplash()
        val licence = AppStart.licenceDialog()!!
        licence.findViewById<Button>(R.id.cancelBtn).performClick()
        AppStart.idle()
        // Dismissing the CommonDialog answers neither way, so the licence stays unaccepted.
        commonDialog().dismiss()

        controller.pause().resume()
        AppStart.idle()
        assertTrue(licence.isShowing)

        // Calls the link listener directly, then builds the recorded intent into a real activity
        // to check that the full text is filled in.
        licence.licenseClickListener!!.invoke(licence)
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SoftwareLicensingActivity::class.java.name, started.component?.className)
        val text = Robolectric.buildActivity(SoftwareLicensingActivity::class.java, started).setup().get()
            .findViewById<TextView>(R.id.softwarePermission).text
        assertTrue(text.isNotEmpty())
    }
}
