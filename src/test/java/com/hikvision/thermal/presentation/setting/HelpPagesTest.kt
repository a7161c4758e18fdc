/*
 * Opens the help pages reached from the About screen and checks what each one shows, and how Back
 * returns from it. A rule starts an empty update server, because About runs its update check
 * whenever it opens. Each test waits with AppStart.idle() after a click so the navigation is
 * finished before the next fragment is read.
 */
package com.hikvision.thermal.presentation.setting

import android.view.View
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.setting.SettingsScreens.shown
import com.hikvision.thermal.presentation.setting.SettingsScreens.texts
import com.hikvision.thermal.presentation.setting.SettingsScreens.toAbout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart
import testsupport.UpdateServer

@RunWith(RobolectricTestRunner::class)
class HelpPagesTest {
    /** About checks for updates; an empty update server keeps the check on this machine. */
    @get:Rule
    val updateServer = UpdateServer()

    @Test
    fun documentHelpShowsThePagesOfThePdfNamedByKPdfName() {
        val activity = toAbout()
        // The user agreement text leads to the PDF help screen, not to a text page.
        shown<AboutFragment>(activity).fragmentBinding.userAgreementText.performClick()
        AppStart.idle()

        val help = shown<DocumentHelpFragment>(activity)
        val pdf = help.requireView().findViewById<PDFView>(ViewIds.pdfView)
        // The PDF shown is whichever file the kPdfName string names, pinned here to help.pdf.
        assertEquals(activity.getString(R.string.kPdfName), "help.pdf")
        assertEquals(3, pdf.pageCount)
        // The page indicator counts from 1, so the first of three pages reads 1 / 3.
        assertTrue(texts(pdf).contains("1 / 3"))

        help.requireView().findViewById<View>(ViewIds.backButton).performClick()
        AppStart.idle()
        // The help screen's own Back button returns to About.
        assertEquals(R.id.aboutFragment, AppStart.navController(activity).currentDestination!!.id)
    }

    @Test
    fun openSourceShowsLicenseTxt() {
        val activity = toAbout()
        val about = shown<AboutFragment>(activity)
        // Calls the view model's handler directly with About's root view instead of clicking a
        // row.
        about.aboutViewModel.openOpenSource(about.requireView())
        AppStart.idle()

        val text = shown<OpenSourceFragment>(activity).requireView().findViewById<TextView>(ViewIds.openSourceTV).text
        // The whole license.txt asset is shown unchanged, so the texts must match exactly.
        assertEquals(activity.assets.open("license.txt").bufferedReader().readText(), text.toString())
    }

    @Test
    fun softwareLicenceOpensFromAbout() {
        val activity = toAbout()
        shown<AboutFragment>(activity).requireView().findViewById<View>(R.id.softLicenseProtocol).performClick()
        AppStart.idle()

        assertEquals(R.id.softwareLicensingFragment, AppStart.navController(activity).currentDestination!!.id)
        val licence = shown<SoftwareLicensingFragment>(activity)
        val text = licence.requireView().findViewById<TextView>(ViewIds.softwarePermission).text
        // Checks only that the licence text begins with the agreement string; anything after it is
        // free.
        assertTrue(text.startsWith(activity.getString(R.string.SoftwareLicenseAgreement)))

        // the licence's own Back goes with its screen: the system Back after it leaves About
        licence.requireView().findViewById<View>(ViewIds.backButton).performClick()
        AppStart.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        // One system Back after the licence's Back ends on the main screen, which shows About was
        // left as well.
        assertEquals(R.id.mainFragment, AppStart.navController(activity).currentDestination!!.id)
    }
}
