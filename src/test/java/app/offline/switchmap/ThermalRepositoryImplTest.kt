package app.offline.switchmap

import app.thermal.model.PseudoColor2
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryUnitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppStart
import org.robolectric.RobolectricTestRunner

/** The live view's camera parameters reach the stand-in camera through ThermalDeviceApi and are read back. */
@RunWith(RobolectricTestRunner::class)
class ThermalRepositoryImplTest {

    private val api: ThermalDeviceApi = ThermalRepositoryImpl()

    @Before
    fun start() {
        AppStart.toMainMenu()
    }
    private val user = 0

    @Test
    fun paletteModeAndMeasurementParametersAreWrittenAndReadBack() {
        api.setPseudoColorMode(user, PseudoColor2.Rainbow).blockingAwait()
        api.setPipMode(user, ThermalMode.MODE_FUSE).blockingAwait()
        api.setEmissivity(user, 0.85f).blockingAwait()
        api.setDistance(user, 5f).blockingAwait()
        api.setEnvTemperature(user, 30).blockingAwait()
        api.setThermalConfig(user, ThermometryUnitType.ThermometryUnitTypeKelvin).blockingAwait()

        val device = api.getAllDeviceInfo(user).blockingGet()
        assertEquals(PseudoColor2.Rainbow, device.pseudoColor)
        assertEquals(ThermalMode.MODE_FUSE, device.thermalMode)
        assertEquals(0.85f, device.emissivity, 0.001f)
        assertEquals(5f, device.distance, 0.001f)
        assertEquals(30, device.environmentTemperature)
        assertEquals(ThermometryUnitType.ThermometryUnitTypeKelvin, device.thermometryUnit)
    }

    @Test
    fun calibrationRunsOnTheCamera() {
        assertTrue(api.manualFfc(user).blockingGet())
    }
}
