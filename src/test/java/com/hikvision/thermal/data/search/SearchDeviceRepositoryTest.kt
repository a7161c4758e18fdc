package com.hikvision.thermal.data.search

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.res.Event
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.await
import hik.common.yyrj.businesscommon.login.SADPDevice
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ThermalApp is not in the build yet
class SearchDeviceRepositoryTest {

    private val repository = SearchDeviceRepository(Executors.newSingleThreadExecutor())

    @After
    fun tearDown() {
        repository.stopSADP().blockingAwait()
    }

    @Suppress("UNCHECKED_CAST")
    private fun search(): LiveData<Event<Pair<SADPDevice, Int>>> =
        repository.start(true).value as LiveData<Event<Pair<SADPDevice, Int>>>

    @Test
    fun searchReportsTheThermalCameraWithItsAddressAndActivation() {
        CameraFile.use("activated" to "false")
        val (device, result) = search().await().content
        assertEquals("127.0.0.1", device.iPV4Address)
        assertEquals("DS-2TP31B-3AUF20210415AAWRF12345678", device.serialNo)
        assertEquals(ThermalDeviceType.COMMERCIAL_VISION_SINGLE_DEVICE_NO, device.deviceType)
        assertEquals(false, device.isActivated)
        assertEquals(1, result)
    }

    @Test
    fun camerasOutsideTheThermalTypesAreNotReported() {
        CameraFile.use("deviceType" to "0x20000")
        val found = search()
        val values = mutableListOf<Any>()
        found.observeForever { values.add(it) }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(values.isEmpty())
        assertNull(found.value)
    }
}
