package com.hikvision.thermal.presentation.setting

import android.app.Application
import android.os.Environment
import android.view.View
import app.res.ResourceStatus
import app.res.SettingConfig
import com.hikvision.thermal.presentation.setting.SettingsHost.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ThermalApp is not in the build yet
class StorageAndSettingsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val base get() = File(Environment.getExternalStorageDirectory(), "thermal")

    @Test
    fun storageShowsTheSizeOfCapturesAndRecordsAndTheUsedSpace() {
        File(base, "capture/2026-12-14").mkdirs()
        File(base, "capture/2026-12-14/a.jpg").writeBytes(ByteArray(3 * 1024 * 1024))
        File(base, "record").mkdirs()
        File(base, "record/b.mp4").writeBytes(ByteArray(1024 * 1024 + 512 * 1024))
        val viewModel = StorageViewModel()

        viewModel.refreshStorage()
        viewModel.calculateCacheSize(File(base, "capture").path, File(base, "record").path)
        waitFor { viewModel.messageData.value != null }

        assertEquals("4.5MB", viewModel.messageData.value)
        val storage = Environment.getExternalStorageDirectory()
        assertEquals(viewModel.formatSize(storage.totalSpace - storage.freeSpace), viewModel.usedSpaceText.get())
        assertEquals(storage.freeSpace / 1024f / 1024f / 1024f, viewModel.freeSpaceGb.get(), 0.01f)
    }

    @Test
    fun autoLoginSwitchIsKeptInTheSettings() {
        SettingConfig.INSTANCE.init(app)
        SettingConfig.INSTANCE.isAutoLogin = false
        val viewModel = SettingViewModel(app, SettingConfig.INSTANCE)

        viewModel.autoLogin.set(true)
        assertTrue(SettingConfig.INSTANCE.isAutoLogin)
        assertTrue(SettingViewModel(app, SettingConfig.INSTANCE).autoLogin.get())
    }

    @Test
    fun clearingTheCacheDeletesTheDownloadedFirmware() {
        SettingConfig.INSTANCE.init(app)
        File(base, "firmware").mkdirs()
        File(base, "firmware/update.dav").writeBytes(ByteArray(1000))
        val viewModel = SettingViewModel(app, SettingConfig.INSTANCE)
        val statuses = mutableListOf<ResourceStatus>()
        viewModel.getResult().observeForever { statuses += it.content.status }

        viewModel.onCheckUpdateClick(View(app))
        waitFor { ResourceStatus.SUCCESS in statuses }

        assertFalse(File(base, "firmware").exists())
    }
}
