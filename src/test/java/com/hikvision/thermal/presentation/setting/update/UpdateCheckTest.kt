package com.hikvision.thermal.presentation.setting.update

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.content.pm.ProviderInfo
import androidx.core.content.FileProvider
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.setting.AboutViewModel
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.waitFor
import com.hikvision.thermal.presentation.setting.VersionConstants
import downloader.android.app.listener.DownloadListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import server.FileServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ThermalApp is not in the build yet
class UpdateCheckTest {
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

    private fun check(): VersionInfo {
        val viewModel = UpdateViewModel(app)
        viewModel.checkUpdate(true)
        waitFor { viewModel.versionInfo.value != null }
        return viewModel.versionInfo.value!!
    }

    @Test
    fun newerVersionOnTheServerIsAnUpdateWithItsAddress() {
        answer(200, "2.0.0")
        val info = check()
        assertEquals(VersionConstants.TYPE_VERSION_UPDATE, info.releaseType)
        assertEquals("2.0.0", info.versionName)
        assertEquals("${server.url}/thermal.apk", info.updateUrl)
        assertTrue(server.requests.single().startsWith("GET /api/1.0/exportApp?appID="))
    }

    @Test
    fun installedVersionOnTheServerIsTheLatest() {
        answer(1, "1.0")
        assertEquals(VersionConstants.TYPE_VERSION_LATEST, check().releaseType)
    }

    @Test
    fun noServerIsNoConnection() {
        server.close()
        assertEquals(VersionConstants.TYPE_VERSION_NO_CONNECT, check().releaseType)
    }

    @Test
    fun unreadableAnswerIsAVersionFileError() {
        answer(200, "2.0.0")
        File(root, "api/1.0/exportApp").writeText("<Response><Body><VersionCode>two</VersionCode></Body></Response>")
        assertEquals(VersionConstants.TYPE_VERSION_ERROR, check().releaseType)
    }

    @Test
    fun downloadReportsProgressAndOpensTheInstaller() {
        val apk = ByteArray(300_000) { it.toByte() }
        File(root, "thermal.apk").writeBytes(apk)
        // The installer gets the APK through a FileProvider; the manifest does not declare one yet.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = app.packageName
            packageName = app.packageName
            name = FileProvider::class.java.name
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.update_file_paths) }
        })
        val progress = mutableListOf<Pair<Int, Int>>()
        var done: File? = null
        val viewModel = AboutViewModel(app)
        viewModel.downloadUrl = "${server.url}/thermal.apk"
        viewModel.downloadAPK("2.0.0", object : DownloadListener {
            override fun onProcess(max: Int, process: Int) { progress += max to process }
            override fun onFileDone(file: File?) { done = file }
            override fun onError(e: Exception?) { throw AssertionError(e) }
        })
        waitFor { done != null }

        assertTrue(progress.size > 1)
        assertEquals(apk.size to apk.size, progress.last())
        assertArrayEquals(apk, done!!.readBytes())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
