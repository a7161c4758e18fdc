package com.hikvision.thermal.data.search

import androidx.lifecycle.LiveData
import app.res.Event
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.await
import hik.common.yyrj.businesscommon.login.SADPDevice
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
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
}
