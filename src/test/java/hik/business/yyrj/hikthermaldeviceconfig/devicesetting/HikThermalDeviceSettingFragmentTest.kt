package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.app.NotificationManager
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
import com.hikvision.thermal.presentation.DispatchCenterActivity
import hik.business.yyrj.offlinethermal.presentation.online.LiveScreen
import com.liulishuo.filedownloader.services.FileDownloadService
import com.liulishuo.filedownloader.util.FileDownloadProperties
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FileServer
import testsupport.AppStart
import java.io.File
import java.time.Duration
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HikThermalDeviceSettingFragmentTest {

    private lateinit var server: FileServer

    @Before
    fun standIns() {
        // The camera answers from this properties file; a later test rewrites its firmware.code
        // and appends upgrade.state.
        System.setProperty("thermal.camera", "src/test/resources/hik/business/yyrj/hikthermaldeviceconfig/firmware-camera.properties")
        // the catalogue served from a copy whose package addresses name this server
        val catalogue = Files.createTempDirectory("catalogue").toFile()
        File("src/test/resources/firmware-catalogue").copyRecursively(catalogue)
        server = FileServer(catalogue)
        // Only files whose grandparent directory is named packages are rewritten, so they point at
        // this server's address.
        catalogue.walk().filter { it.parentFile.parentFile.name == "packages" }
            .forEach { it.writeText(it.readText().replace("http://127.0.0.1/", "${server.url}/")) }
        // Set only after the server is up; cleared again in stopStandIns.
        System.setProperty("thermal.update.server", server.url)
        // the downloader's service in the one process a test has
        FileDownloadProperties::class.java.getField("processNonSeparate").apply { isAccessible = true }
            .setBoolean(FileDownloadProperties.getImpl(), true)
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopStandIns() {
        // A package left behind would make the next test find it locally instead of downloading.
        File(LocalFileUtils.getFirmwareDir()).deleteRecursively()
        server.close()
        System.clearProperty("thermal.update.server")
        System.clearProperty("thermal.camera")
    }

    /** [step]: main-looper time to let pass each round (the downloader hands its events over a few ms late). */
    private fun waitUntil(step: Long = 0, condition: () -> Boolean) {
        // Up to 15 s; with step 0 only tasks that are already due run each round.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            AppStart.idle(Duration.ofMillis(step))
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
        // The offer comes from the catalogue served above, not from the local table.
        assertTrue(fragment.firmwareUpdateViewModel.serverUpgrade)

        // the local package checks out: upgrade, progress to 100, reboot, back to the main menu
        update.performClick()
        AppStart.idle()
        // With the package already on disk, the tap skips the download and opens the
        // download-complete dialog directly.
        assertTrue(fragment.downloadCompleteDialog.isShowing)
        fragment.downloadCompleteDialog.findViewById<Button>(R.id.confirmBtn).performClick()
        AppStart.idle()
        assertTrue(fragment.deviceUpgradeDialog.isShowing)
        waitUntil { fragment.deviceUpgradeFinishDialog.isShowing }
        // Progress above 0 shows the camera reported upgrade progress before the finish dialog
        // appeared.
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
        // 501 MiB is 501 × 1,048,576 = 525,336,576 bytes, over the 500 MiB cap of 524,288,000;
        // setLength writes no data, so this costs no real disk.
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
        // Clearing deletes the whole folder, not just the old package.
        waitUntil { !firmwareDir.exists() && !fragment.statusDialog.isShowing }
        assertTrue(!firmwareDir.exists())
    }

    /** Behind the licence, the camera logged on as the first live view has it, its device settings opened by deep link. */
    private fun openScreen(buildVersion: String = "V5.5.20 build 210415"): HikThermalDeviceSettingFragment {
        val activity = AppStart.toMainMenu()
        val handle = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        AppState.deviceInfoEntry = DeviceInfoEntry("127.0.0.1", 8000, "admin", "Abc12345", handle, 1, "Gate",
            "DS-2TP23-10VM/W", buildVersion, "DS-2TP23-10VM/W20210415AAWRF12345678", ThermalDeviceType.values()[0], null)
        AppStart.navController(activity).navigate(Uri.parse("hikthermalDeviceConfig://hikthermaldeviceconfigFragment/${R.id.mainFragment}"))
        AppStart.idle()
        return AppStart.currentFragment(activity) as HikThermalDeviceSettingFragment
    }

    /** Confirms the download; the downloader's service runs when it was started (Robolectric only records starts). */
    private fun confirmDownload(fragment: HikThermalDeviceSettingFragment) {
        fragment.downloadTipDialog.findViewById<Button>(R.id.confirmBtn).performClick()
        AppStart.idle()
        // Null when no service start was recorded; building the service and calling startCommand
        // is what runs the download.
        shadowOf(AppStart.app()).nextStartedService?.let {
            Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, it).create().startCommand(0, 1)
        }
    }

    /** Taps the firmware row (it ignores a tap within its interval of the last one) and lets the screen answer. */
    private fun clickUpdateItem(fragment: HikThermalDeviceSettingFragment) {
        // One second of main-looper time puts this tap outside the row's repeat-tap interval.
        AppStart.idle(Duration.ofSeconds(1))
        fragment.requireView().findViewById<ViewGroup>(R.id.deviceFPGAVersionContainer).getChildAt(0).performClick()
        AppStart.idle()
    }

    @Test
    fun downloadsTheNewPackageIntoTheFirmwareFolderInTheForeground() {
        val fragment = openScreen()
        waitUntil { fragment.firmwareUpdateViewModel.upgradeAvailable.get() && !fragment.statusDialog.isShowing }
        // no package here yet: the download is offered, runs in the downloader's service with its notification
        clickUpdateItem(fragment)
        confirmDownload(fragment)
        assertTrue(fragment.firmwareDownloadDialog.isShowing)
        val notifications = shadowOf(fragment.requireContext().getSystemService(NotificationManager::class.java))
        assertTrue(notifications.getNotification(20123) != null)
        // A 10 ms step lets the downloader's events, handed over a few ms late, reach the dialog.
        waitUntil(10) { fragment.downloadCompleteDialog.isShowing }
        assertTrue(fragment.downloadCompleteDialog.isShowing)
        // The request shows the package came from the rewritten address on this server.
        assertTrue(server.requests.contains("GET /device/cn-2022/digicap.dav"))
        val file = File(LocalFileUtils.getFirmwareFilePath("cn2022_digicap.dav", false)!!)
        // The downloaded file must match the served package byte for byte.
        assertEquals("7007dd9c0613a71b583ef7ab5ebec811", LocalFileUtils.getFileMd5(file.path))
    }

    @Test
    fun aCameraWithoutFirmwareCodeUsesTheLocalTableAndFailuresAreShown() {
        val firmwareCamera = File(System.getProperty("thermal.camera")).readText()
        fun camera(settings: String) = File.createTempFile("camera", ".properties").apply { writeText(settings) }.path
        // no firmware code on the camera (SDK error 23) and no catalogue reachable: the code comes from the
        // local table, and the update asks to switch networks
        System.setProperty("thermal.camera", camera(firmwareCamera.replace(Regex("firmware.code=.*"), "firmware.code=")))
        // Nothing listens on port 1, so the catalogue fetch fails.
        System.setProperty("thermal.update.server", "http://127.0.0.1:1")
        val fragment = openScreen("V5.4.0 build 190101")
        val viewModel = fragment.firmwareUpdateViewModel
        waitUntil { viewModel.upgradeAvailable.get() && !fragment.statusDialog.isShowing }
        assertEquals("00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01", viewModel.firmwareCodeInfo!!.code)
        clickUpdateItem(fragment)
        assertTrue(fragment.switchNetworkDialog.isShowing)
        fragment.switchNetworkDialog.findViewById<Button>(R.id.cancelBtn).performClick()

        // code and catalogue back, but the served package is not the one the catalogue names: refused after the download
        System.setProperty("thermal.camera", camera(firmwareCamera + "\nupgrade.state=3\n"))
        System.setProperty("thermal.update.server", server.url)
        // 100 zero bytes replace the served package, so the download cannot match the MD5 the
        // catalogue names.
        File(server.root, "device/cn-2022/digicap.dav").writeBytes(ByteArray(100))
        // Runs the resume check directly so it picks up the properties changed above.
        fragment.checkFirmwareUpgradeOnResume()
        waitUntil { viewModel.serverUpgrade && !fragment.statusDialog.isShowing }
        clickUpdateItem(fragment)
        confirmDownload(fragment)
        // The refused download ends with this toast, and the file is removed.
        waitUntil(10) { ShadowToast.getTextOfLatestToast() == "file not exist or fileName is wrong" }
        assertEquals("file not exist or fileName is wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.downloadCompleteDialog.isShowing)
        val packageFile = File(LocalFileUtils.getFirmwareFilePath("cn2022_digicap.dav", false)!!)
        assertFalse(packageFile.exists())

        // the right package in place, but the camera ends the upgrade in state 3 (failed): no reboot notice
        File("src/test/resources/firmware-catalogue/device/cn-2022/digicap.dav").copyTo(packageFile)
        fragment.checkFirmwareUpgradeOnResume()
        waitUntil { viewModel.localFirmwareAvailable && !fragment.statusDialog.isShowing }
        clickUpdateItem(fragment)
        fragment.downloadCompleteDialog.findViewById<Button>(R.id.confirmBtn).performClick()
        AppStart.idle()
        assertTrue(fragment.deviceUpgradeDialog.isShowing)
        waitUntil { !fragment.deviceUpgradeDialog.isShowing }
        assertFalse(fragment.deviceUpgradeDialog.isShowing)
        assertFalse(fragment.deviceUpgradeFinishDialog.isShowing)
    }

    @Test
    fun opensFromTheLiveViewsSettingsButton() {
        val live = LiveScreen.open()
        try {
            live.requireView().findViewById<View>(R.id.deviceSettingBtn).performClick()
            AppStart.idle()
            assertTrue(AppStart.currentFragment(live.requireActivity() as DispatchCenterActivity) is HikThermalDeviceSettingFragment)
            AppStart.savePng(live.requireActivity().window.decorView, "device-settings.png")
        } finally {
            // Closed in finally so a failed assertion does not leave the live view open for the
            // next test.
            LiveScreen.close()
        }
    }
}
