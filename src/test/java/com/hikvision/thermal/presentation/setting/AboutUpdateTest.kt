/*
 * Checks the update flow on the About screen against a local file server that serves the update
 * answer and the package. Setup gives each test a new folder and points the app at the server
 * through a system property, and teardown undoes both. A test writes the XML answer, opens About,
 * waits for the view model to finish its check, and then follows the version row. Depending on the
 * install permission, the row either shows the download tip or opens the system setting for it.
 * The download then runs a progress dialog and ends in an install intent or an error toast.
 */
package com.hikvision.thermal.presentation.setting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.setting.SettingsScreens.shown
import com.hikvision.thermal.presentation.setting.SettingsScreens.texts
import com.hikvision.thermal.presentation.setting.SettingsScreens.toAbout
import com.hikvision.thermal.presentation.setting.SettingsScreens.waitFor
import com.hikvision.thermal.presentation.widget.UpdateTipDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FileServer
import testsupport.AppStart
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutUpdateTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: FileServer
    private lateinit var root: File
    /**
     * Read each time it is used, so it always gives the application of the current test.
     */
    private val app: Application get() = AppStart.app()

    @Before
    fun startServer() {
        // The server serves files from this folder, so a path under it is a path on the server.
        root = folder.newFolder("update")
        server = FileServer(root)
        System.setProperty("thermal.update.server", server.url)
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty("thermal.update.server")
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false) // Robolectric keeps it between tests
    }

    /**
     * Writes the answer at api/1.0/exportApp. The Address always points at thermal.apk on this
     * server, and the version code decides whether the app sees an update.
     */
    private fun answer(versionCode: Int, versionName: String) {
        File(root, "api/1.0").mkdirs()
        File(root, "api/1.0/exportApp").writeText(
            "<Response><Body><Address>${server.url}/thermal.apk</Address>" +
                "<VersionName>$versionName</VersionName><VersionCode>$versionCode</VersionCode></Body></Response>"
        )
    }

    /**
     * Searches depth-first in child order and returns the first ProgressBar found, or null if the
     * tree has none.
     */
    private fun progressBar(view: View): ProgressBar? = when (view) {
        is ProgressBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { progressBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun newerVersionOffersTheDownloadShowsProgressAndOpensTheInstaller() {
        // 300,000 bytes with each byte set to its index truncated to 8 bits, so the pattern
        // repeats every 256 bytes. This lets the saved copy be compared byte by byte.
        val apk = ByteArray(300_000) { it.toByte() }
        File(root, "thermal.apk").writeBytes(apk)
        // Version code 200 is meant to be above the installed one, so the check reports an update.
        answer(200, "2.0.0")

        val activity = toAbout()
        val fragment = shown<AboutFragment>(activity)
        waitFor { fragment.aboutViewModel.hasUpdate.get() }
        assertTrue(texts(fragment.requireView()).contains("2.0.0"))

        // With the install permission granted, the version row offers the download at once.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        fragment.fragmentBinding.versionContainer.performClick()
        // Runs pending main-thread work so the tip dialog exists before it is read.
        AppStart.idle()
        val tip = ShadowDialog.getLatestDialog() as UpdateTipDialog
        assertTrue(texts(tip.window!!.decorView).any { it.endsWith("V2.0.0") })
        tip.findViewById<Button>(ViewIds.download).performClick()
        val progress = fragment.progressDialog!!
        assertTrue(progress.isShowing)
        // The download runs off the main thread, so the test polls until an ACTION_VIEW start is
        // queued.
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }

        // Takes the intent off the queue, unlike the peek used above.
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertFalse(progress.isShowing)
        assertEquals(100, progressBar(progress.window!!.decorView)!!.progress)
        // The package is saved under the app's external files dir as apk/thermal_ plus the version
        // name, with bytes equal to the served ones.
        assertArrayEquals(apk, File(app.getExternalFilesDir(null), "apk/thermal_2.0.0.apk").readBytes())
    }

    @Test
    fun withoutTheInstallPermissionTheRowOpensItsSettingsWhoseGrantOffersTheDownload() {
        answer(200, "2.0.0")
        val activity = toAbout()
        val fragment = shown<AboutFragment>(activity)
        waitFor { fragment.aboutViewModel.hasUpdate.get() }

        fragment.fragmentBinding.versionContainer.performClick()
        // Without the permission, the row starts the system setting for a result, scoped to this
        // package by its URI.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)

        // The permission flag stays false here, so it is the RESULT_OK result alone that brings up
        // the tip.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        AppStart.idle()
        assertTrue(ShadowDialog.getLatestDialog() is UpdateTipDialog)
    }

    @Test
    fun anAddressWithAQueryKeepsItsWholeUrl() {
        File(root, "api/1.0").mkdirs()
        File(root, "api/1.0/exportApp").writeText(
            "<Response><Body><Address>${server.url}/thermal.apk?a=1&amp;b=2</Address>" +
                "<VersionName>2.0.0</VersionName><VersionCode>200</VersionCode></Body></Response>"
        )
        val fragment = shown<AboutFragment>(toAbout())
        waitFor { fragment.aboutViewModel.hasUpdate.get() }
        // The XML escape &amp; comes back as a plain &, and the query is kept in the download URL.
        assertEquals("${server.url}/thermal.apk?a=1&b=2", fragment.aboutViewModel.downloadUrl)
    }

    @Test
    fun aMissingApkClosesTheProgressAndSaysSo() {
        answer(200, "2.0.0")
        val fragment = shown<AboutFragment>(toAbout())
        waitFor { fragment.aboutViewModel.hasUpdate.get() }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        fragment.fragmentBinding.versionContainer.performClick()
        (ShadowDialog.getLatestDialog() as UpdateTipDialog).findViewById<Button>(ViewIds.download).performClick()

        // The failure shows as the RequestTimeOut text in the error toast's own text view.
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.errorToastTip)?.text == app.getString(R.string.RequestTimeOut) }
        assertFalse(fragment.progressDialog!!.isShowing)
    }

    /**
     * Waits until the newest dialog, not a Toast, contains the given string anywhere in its view
     * tree.
     */
    private fun toastShows(text: Int) {
        waitFor { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(app.getString(text)) } == true }
    }

    @Test
    fun installedVersionOnTheServerIsAlreadyTheLatestVersion() {
        // Version code 1 counts as not newer than the installed version.
        answer(1, "1.0")
        val fragment = shown<AboutFragment>(toAbout())
        toastShows(R.string.AlreadyLatestVersion)
        assertFalse(fragment.aboutViewModel.hasUpdate.get())

        // Whatever the user granted (the main menu asks for storage), the row offers no install.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        fragment.fragmentBinding.versionContainer.performClick()
        AppStart.idle()
        // With no update, clicking the row shows no tip, whatever permissions are granted.
        assertFalse(ShadowDialog.getLatestDialog() is UpdateTipDialog)
    }

    @Test
    fun noServerCannotConnectToTheServer() {
        // Closed before About opens, so the check finds nothing listening.
        server.close()
        toAbout()
        toastShows(R.string.CannotConnectToTheServer)
    }

    @Test
    fun unreadableAnswerIsAnUpdateFileError() {
        File(root, "api/1.0").mkdirs()
        // No Address, and a version code that is not a number.
        File(root, "api/1.0/exportApp").writeText("<Response><Body><VersionCode>two</VersionCode></Body></Response>")
        toAbout()
        toastShows(R.string.UpdateFailedErrorFileE0UXK11Q)
    }
}
