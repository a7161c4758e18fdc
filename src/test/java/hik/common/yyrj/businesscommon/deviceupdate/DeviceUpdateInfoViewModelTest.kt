/*
 * Checks that starting the app queries the firmware catalogue served by UpdateServer from the test
 * resources, and merges the answers into SettingConfig's stored update list.
 */
package hik.common.yyrj.businesscommon.deviceupdate

import android.os.Looper
import app.res.SettingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart
import testsupport.UpdateServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceUpdateInfoViewModelTest {

    /**
     * The rule serves the firmware-catalogue folder and records each request line it receives.
     */
    @get:Rule
    val updateServer = UpdateServer { File("src/test/resources/firmware-catalogue") }

    @Test
    fun theAppStartMergesTheCatalogueAnswersIntoTheStoredFirmwareList() {
        AppStart.toMainMenu()
        // Polls for at most ten seconds, idling the main looper between checks, until an entry
        // with the expected version appears.
        val end = System.currentTimeMillis() + 10_000
        while (SettingConfig.INSTANCE.deviceUpdateList.none { it.version == "V5.5.3 build220101" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The list is delivered when the last request's answer comes; entries answered by then are merged.
        val merged = SettingConfig.INSTANCE.deviceUpdateList.filter { it.version == "V5.5.3 build220101" }
        assertTrue(merged.isNotEmpty())
        // Each merged entry's URL is built from its own language and points at the local server.
        merged.forEach { assertEquals("http://127.0.0.1/device/${it.language}/digicap.dav", it.serverUrl) }
        assertTrue(updateServer.server.requests.isNotEmpty())
        // Every recorded request must be a GET on the packages path with a hex segment.
        assertTrue(updateServer.server.requests.all { it.matches(Regex("GET /v3/packages/[0-9a-f]+/517677910")) })
    }
}
