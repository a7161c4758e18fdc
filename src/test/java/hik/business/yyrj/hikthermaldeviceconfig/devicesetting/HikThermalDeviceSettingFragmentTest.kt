package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.capture.file.LocalFileUtils
import app.res.AppState
import app.security.AndroidKeyStoreStandIn
import com.guardExpert.commercialvision.R
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.FileServer
import testsupport.AppStart
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HikThermalDeviceSettingFragmentTest {

    private lateinit var server: FileServer

    @Before
    fun standIns() {
        System.setProperty("thermal.camera", "src/test/resources/hik/business/yyrj/hikthermaldeviceconfig/firmware-camera.properties")
        server = FileServer(File("src/test/resources/firmware-catalogue"))
        System.setProperty("thermal.update.server", server.url)
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopStandIns() {
        server.close()
        System.clearProperty("thermal.update.server")
        System.clearProperty("thermal.camera")
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheDeviceFindsNewFirmwareAndUpgradesTheCameraWithTheDownloadedPackage() {
        val activity = AppStart.toMainMenu()
        val nav = AppStart.navController(activity)
        // the camera logged on, as the first live view has it
        val handle = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        AppState.deviceInfoEntry = DeviceInfoEntry("127.0.0.1", 8000, "admin", "Abc12345", handle, 1, "Gate",
            "DS-2TP23-10VM/W", "V5.5.20 build 210415", "DS-2TP23-10VM/W20210415AAWRF12345678", ThermalDeviceType.values()[0], null)
        // the package as a finished download left it in the firmware folder
        File("src/test/resources/firmware-catalogue/device/cn-2022/digicap.dav")
            .copyTo(File(LocalFileUtils.getFirmwareFilePath("cn2022_digicap.dav", true)!!), overwrite = true)

        nav.navigate(Uri.parse("hikthermalDeviceConfig://hikthermaldeviceconfigFragment/${R.id.mainFragment}"))
        AppStart.idle()
        val fragment = AppStart.currentFragment(activity) as HikThermalDeviceSettingFragment
        val root = fragment.requireView()
        // firmware code from the camera, then the catalogue's package for it: a newer version
        waitUntil { fragment.firmwareUpdateViewModel.upgradeAvailable.get() }
        AppStart.idle()
        fun text(container: Int) = (root.findViewById<ViewGroup>(container).getChildAt(0) as TextView).text.toString()
        assertEquals("DS-2TP23-10VM/W", text(R.id.deviceTypeContainer))
        assertEquals("F12345678", text(R.id.deviceSerialContainer))
        assertEquals("V5.5.20 build 210415", text(R.id.deviceSoftwareVersionContainer))
        val update = (root.findViewById<ViewGroup>(R.id.deviceFPGAVersionContainer).getChildAt(0) as ViewGroup)
        assertEquals(View.VISIBLE, update.getChildAt(0).visibility)
        assertTrue(fragment.firmwareUpdateViewModel.serverUpgrade)

        // the local package checks out: upgrade, progress to 100, reboot, back to the main menu
        update.performClick()
        AppStart.idle()
        assertTrue(fragment.downloadCompleteDialog.isShowing)
        fragment.downloadCompleteDialog.findViewById<Button>(R.id.confirmBtn).performClick()
        AppStart.idle()
        assertTrue(fragment.deviceUpgradeDialog.isShowing)
        waitUntil { fragment.deviceUpgradeFinishDialog.isShowing }
        assertTrue(fragment.firmwareUpdateViewModel.progress.value!! > 0)
        fragment.deviceUpgradeFinishDialog.findViewById<Button>(R.id.ikonwBtn).performClick()
        AppStart.idle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }

    @Test
    fun aFullFirmwareFolderIsClearedBeforeTheDownload() {
        val activity = AppStart.toMainMenu()
        val handle = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        AppState.deviceInfoEntry = DeviceInfoEntry("127.0.0.1", 8000, "admin", "Abc12345", handle, 1, "Gate",
            "DS-2TP23-10VM/W", "V5.5.20 build 210415", "DS-2TP23-10VM/W20210415AAWRF12345678", ThermalDeviceType.values()[0], null)
        // an old package of 501 MiB (sparse) fills the firmware folder past its 500 MiB cap
        val firmwareDir = File(LocalFileUtils.getFirmwareDir()).apply { mkdirs() }
        java.io.RandomAccessFile(File(firmwareDir, "old_digicap.dav"), "rw").use { it.setLength(501L * 1024 * 1024) }

        AppStart.navController(activity).navigate(Uri.parse("hikthermalDeviceConfig://hikthermaldeviceconfigFragment/${R.id.mainFragment}"))
        AppStart.idle()
        val fragment = AppStart.currentFragment(activity) as HikThermalDeviceSettingFragment
        waitUntil { fragment.firmwareUpdateViewModel.upgradeAvailable.get() && !fragment.statusDialog.isShowing }
        // no package here yet: the download is offered, and the full folder is to be cleared first
        (fragment.requireView().findViewById<ViewGroup>(R.id.deviceFPGAVersionContainer).getChildAt(0)).performClick()
        AppStart.idle()
        fragment.downloadTipDialog.findViewById<Button>(R.id.confirmBtn).performClick()
        AppStart.idle()
        assertTrue(fragment.clearCacheDialog.isShowing)
        fragment.clearCacheDialog.findViewById<Button>(R.id.confirmBtn).performClick()
        waitUntil { !firmwareDir.exists() && !fragment.statusDialog.isShowing }
        assertTrue(!firmwareDir.exists())
    }
}
