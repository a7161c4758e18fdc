package com.hikvision.thermal.presentation.setting

import android.app.Application
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.launch
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ThermalApp is not in the build yet
class HelpPagesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun documentHelpOpensThePdfNamedByKPdfName() {
        val fragment = launch(DocumentHelpFragment())
        val pdf = fragment.requireView().findViewById<PDFView>(ViewIds.pdfView)
        assertEquals(3, pdf.pageCount)
        assertTrue(texts(pdf).contains("1 / 3"))
    }

    @Test
    fun openSourceShowsLicenseTxt() {
        val fragment = launch(OpenSourceFragment())
        val text = fragment.requireView().findViewById<TextView>(ViewIds.openSourceTV).text.toString()
        assertEquals(app.assets.open("license.txt").bufferedReader().readText(), text)
        assertTrue(text.contains("Apache License"))
    }

    @Test
    fun feedbackPageShowsItsText() {
        val fragment = launch(FeedbackFragment())
        assertTrue(texts(fragment.requireView()).contains(
            app.getString(R.string.ThankYouForUsingThisSoftwareIfYouEncounterAnyProblemsYouCanOpenWeChatAndScanTheQrCodeBelowYourOpinionsWillHelpUsImproveOurProducts)))
    }
}
