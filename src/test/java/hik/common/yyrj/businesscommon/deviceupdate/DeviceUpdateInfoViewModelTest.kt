package hik.common.yyrj.businesscommon.deviceupdate

import android.app.Application
import android.os.Looper
import app.res.DataResource
import app.res.ResourceStatus
import app.res.SettingConfig
import hik.common.yyrj.businesscommon.deviceupdate.data.PackageInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.FileServer
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceUpdateInfoViewModelTest {

    private lateinit var server: FileServer

    @Before
    fun startServer() {
        server = FileServer(File("src/test/resources/firmware-catalogue"))
        System.setProperty("thermal.update.server", server.url)
        SettingConfig.INSTANCE.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty("thermal.update.server")
    }

    @Test
    fun theCatalogueAnswersAreMergedIntoTheStoredFirmwareList() {
        val viewModel = DeviceUpdateInfoViewModel()
        val results = mutableListOf<DataResource<List<PackageInfo>>>()
        viewModel.updateInfoList.observeForever { it.getContentIfNotHandled()?.let(results::add) }
        viewModel.getUpdateInfos(Locale.CHINA)
        val end = System.currentTimeMillis() + 10_000
        while (results.none { it.state == ResourceStatus.SUCCESS } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val answers = results.single { it.state == ResourceStatus.SUCCESS }.data!!
        viewModel.updateLocalList(answers)

        // The list is delivered when the last request's answer comes; entries answered by then are merged.
        val merged = SettingConfig.INSTANCE.deviceUpdateList.filter { it.firmcode in answers.map { a -> a.firmwareCode } }
        assertTrue(merged.isNotEmpty())
        merged.forEach {
            assertEquals("V5.5.3 build220101", it.version)
            assertEquals("http://127.0.0.1/device/${it.language}/digicap.dav", it.serverUrl)
        }
        assertTrue(server.requests.all { it.matches(Regex("GET /v3/packages/[0-9a-f]+/517677910")) })
    }
}
