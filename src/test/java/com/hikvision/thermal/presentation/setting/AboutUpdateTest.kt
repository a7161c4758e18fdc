package com.hikvision.thermal.presentation.setting

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.ProgressBar
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.launch
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.texts
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.waitFor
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.FileServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ThermalApp is not in the build yet
class AboutUpdateTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: FileServer
    private lateinit var root: File
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        root = folder.newFolder("update")
        server = FileServer(root)
        System.setProperty("thermal.update.server", server.url)
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty("thermal.update.server")
    }

    private fun answer(versionCode: Int, versionName: String) {
        File(root, "api/1.0").mkdirs()
        File(root, "api/1.0/exportApp").writeText(
            "<Response><Body><Address>${server.url}/thermal.apk</Address>" +
                "<VersionName>$versionName</VersionName><VersionCode>$versionCode</VersionCode></Body></Response>"
        )
    }

    private fun progressBar(view: View): ProgressBar? = when (view) {
        is ProgressBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { progressBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun newerVersionOffersTheDownloadShowsProgressAndOpensTheInstaller() {
        val apk = ByteArray(300_000) { it.toByte() }
        File(root, "thermal.apk").writeBytes(apk)
        answer(200, "2.0.0")
        // The installer gets the APK through a FileProvider; the manifest does not declare one yet.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = app.packageName
            packageName = app.packageName
            name = FileProvider::class.java.name
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.update_file_paths) }
        })

        val fragment = launch(AboutFragment())
        waitFor { fragment.aboutViewModel.hasUpdate.get() }
        assertEquals("2.0.0", fragment.aboutViewModel.localVersionName.get())
        assertTrue(texts(fragment.requireView()).contains("2.0.0"))

        // The version row asks for the storage permission; granting it offers the download.
        fragment.fragmentBinding.versionContainer.performClick()
        val activity = fragment.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val tip = ShadowDialog.getLatestDialog() as UpdateTipDialog
        assertTrue(texts(tip.window!!.decorView).any { it.endsWith("V2.0.0") })

        tip.findViewById<Button>(ViewIds.download).performClick()
        val progress = fragment.progressDialog!!
        assertTrue(progress.isShowing)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertFalse(progress.isShowing)
        assertEquals(100, progressBar(progress.window!!.decorView)!!.progress)
        val downloaded = File(app.getExternalFilesDir(null), "apk/thermal_2.0.0.apk")
        assertArrayEquals(apk, downloaded.readBytes())
    }

    @Test
    fun refusedStoragePermissionOpensTheUnknownSourcesSettingsAndItsGrantOffersTheDownload() {
        answer(200, "2.0.0")
        val fragment = launch(AboutFragment())
        waitFor { fragment.aboutViewModel.hasUpdate.get() }

        fragment.fragmentBinding.versionContainer.performClick()
        val activity = fragment.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(ShadowDialog.getLatestDialog() is UpdateTipDialog)
    }

    private fun latestToastText(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun sameVersionOnTheServerSaysAlreadyTheLatestVersion() {
        answer(1, "1.0")
        val fragment = launch(AboutFragment())
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(latestToastText().contains(app.getString(R.string.AlreadyLatestVersion)))
        assertFalse(fragment.aboutViewModel.hasUpdate.get())
    }

    @Test
    fun noServerSaysCannotConnectToTheServer() {
        server.close()
        launch(AboutFragment())
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(latestToastText().contains(app.getString(R.string.CannotConnectToTheServer)))
    }
}
