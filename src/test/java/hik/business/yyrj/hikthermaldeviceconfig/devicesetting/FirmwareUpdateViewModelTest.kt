package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.app.Application
import android.os.Looper
import app.capture.file.LocalFileUtils
import app.res.DataResource
import app.res.ResourceStatus
import app.res.SettingConfig
import com.liulishuo.filedownloader.FileDownloader
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import hik.business.yyrj.hikthermaldeviceconfig.ViewModelFactory
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeList
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateModel
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateStatus
import hik.common.yyrj.businesscommon.entry.LocalDeviceUpdateInfo
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareUpdateViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val packageUrl = "http://127.0.0.1/device/84/8f/848f6854-aca3-11e7/digicap.dav"

    @Before
    fun camera() {
        System.setProperty("thermal.camera", "src/test/resources/hik/business/yyrj/hikthermaldeviceconfig/firmware-camera.properties")
        SettingConfig.INSTANCE.init(app)
        FileDownloader.setup(app)
    }

    @After
    fun defaultCamera() {
        System.clearProperty("thermal.camera")
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The package as a finished download leaves it in the firmware folder; its MD5 as the catalogue gives it. */
    private fun downloadedPackage(): String {
        val file = File(LocalFileUtils.getFirmwareFilePath(LocalFileUtils.buildPackageName(packageUrl)!!, true)!!)
        file.writeBytes(ByteArray(4096) { it.toByte() })
        return BigInteger(1, MessageDigest.getInstance("MD5").digest(file.readBytes())).toString(16)
    }

    private fun catalogueEntry(md5: String, version: String) =
        LocalDeviceUpdateInfo(md5, "DS-2TP31B", "fw-cn", "CN", "", packageUrl, version)

    @Test
    fun readsTheFirmwareCodeFindsANewerPackageAndUpgradesTheCamera() {
        val handle = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        val viewModel = ViewModelFactory.getInstance(app).create(FirmwareUpdateViewModel::class.java)
        val codes = mutableListOf<DataResource<FirmwareCodeList>>()
        viewModel.firmwareCodeList.observeForever { it.getContentIfNotHandled()?.let(codes::add) }
        viewModel.requestFirmwareCodes(handle)
        waitUntil { codes.any { it.state == ResourceStatus.SUCCESS } }
        val info = codes.last().data!!.firmwareCodeInfo
        assertEquals("V5.5.20 build 210415", info.version)

        viewModel.firmwareCodeInfo = info.copy(devTypeName = "DS-2TP31B")
        viewModel.currentDeviceLanguageCode = info.code.substring(32, 40)
        viewModel.onFirmwareCodeListResult(listOf(catalogueEntry(downloadedPackage(), "V5.5.21 build 220101")))
        assertTrue(viewModel.upgradeAvailable.get())
        assertTrue(viewModel.localFirmwareAvailable)

        val states = mutableListOf<DataResource<UpdateModel>>()
        viewModel.updateModelResult.observeForever { it.getContentIfNotHandled()?.let(states::add) }
        assertTrue(viewModel.startUpgrade(LoginInfoModel("127.0.0.1", 8000, "admin", "Abc12345")))
        waitUntil { states.any { it.state != ResourceStatus.LOADING } }
        val done = states.last()
        assertEquals(ResourceStatus.SUCCESS, done.state)
        assertEquals(100, done.data!!.updateProgress)
        assertEquals(UpdateStatus.NETSDK_UPGRADE_SUCCESS, done.data!!.updateStatus)
    }

    @Test
    fun sameVersionWithAnOlderBuildOffersNoUpgradeAndABadPackageIsRefused() {
        val viewModel = ViewModelFactory.getInstance(app).create(FirmwareUpdateViewModel::class.java)
        viewModel.firmwareCodeInfo = hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeInfo(1, "x", "V5.5.20 build 210415", devTypeName = "DS-2TP31B")
        viewModel.currentDeviceLanguageCode = "00000002"
        viewModel.onFirmwareCodeListResult(listOf(catalogueEntry(downloadedPackage(), "V5.5.20 build 210101")))
        assertFalse(viewModel.upgradeAvailable.get())

        viewModel.onFirmwareCodeListResult(listOf(catalogueEntry("0badc0de", "V5.5.20 build 210501")))
        assertTrue(viewModel.upgradeAvailable.get())
        assertFalse(viewModel.startUpgrade(LoginInfoModel("127.0.0.1", 8000, "admin", "Abc12345")))
        assertFalse(viewModel.prepareLocalUpgrade())
        assertFalse(File(LocalFileUtils.getFirmwareFilePath(LocalFileUtils.buildPackageName(packageUrl)!!, false)!!).exists())
    }
}
