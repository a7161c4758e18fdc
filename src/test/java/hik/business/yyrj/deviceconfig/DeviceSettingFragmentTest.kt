package hik.business.yyrj.deviceconfig

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.res.AppState
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import app.ui.ids.CommonDialog
import com.guardExpert.commercialvision.R
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import com.sun.jna.ptr.IntByReference
import hik.common.toast.uicommon.widget.PowerfulEditText
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.login.SADPDevice
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
class DeviceSettingFragmentTest {

    private val serial = "DS-2TP31B-3AUF20210415AAWRF12345678"

    /**
     * Returns without failing once 10 s of real time pass, so the assertions that follow a wait
     * are what fail the test on a timeout.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads config 3368 on channel 1 into a JNA struct through its pointer. cfg.read() then copies
     * the native memory into the struct's fields; without it, byEnabled would keep its initial
     * value.
     */
    private fun laserOnCamera(handle: Int): Int {
        val cfg = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
        assertTrue(HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(handle, 3368, 1, cfg.pointer, cfg.size(), IntByReference(0)))
        cfg.read()
        return cfg.struLaserParam.byEnabled.toInt()
    }

    @Test
    fun showsTheDeviceRenamesItSwitchesTheLaserAndRemovesTheDevice() {
        AndroidKeyStoreStandIn.install()
        val activity = AppStart.toMainMenu()
        val nav = AppStart.navController(activity)
        // the camera logged on, as the second live view has it
        val handle = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        val ability = DeviceAbility(isSupportGPSControl = false, isSupportManualControl = false, isSupportLaser = true, level = null)
        // The entry carries the login handle, so the screen's calls go to the same camera session
        // that laserOnCamera reads.
        AppState.deviceInfoEntry = DeviceInfoEntry("127.0.0.1", 8000, "admin", "Abc12345", handle, 1, "Gate",
            "DS-2TP31B-3AUF", "V5.5.20 build 210415", serial, ThermalDeviceType.values()[0], ability)
        // Only this serial is in the logged-on list, so its absence at the end shows the removal.
        SettingConfig.INSTANCE.loggedOnDevices = mutableListOf(SADPDevice(serialNo = serial))

        nav.navigate(Uri.parse("tvisionDeviceConfig://tvisiondeviceconfigFragment/${R.id.mainFragment}"))
        AppStart.idle()
        val fragment = AppStart.currentFragment(activity) as DeviceSettingFragment
        val root = fragment.requireView()
        // Waits for the screen's first laser read to finish before the switch is used.
        waitUntil { fragment.viewModel.detectLaserResult.value?.content?.data != null }

        // type, serial's last 9 characters, model
        val texts = listOf(R.id.deviceSoftwareVersionContainer, R.id.deviceSerialContainer, R.id.deviceFPGAVersionContainer)
            .map { (root.findViewById<ViewGroup>(it).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("DS-2TP31B-3AUF", "F12345678", "V5.5.20 build 210415"), texts)

        // rename: kept in the setting list and in AppState
        val name = root.findViewById<PowerfulEditText>(R.id.deviceNameET)
        name.setText("Warehouse")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.idle()
        assertEquals("Warehouse", SettingConfig.INSTANCE.deviceListForName.single { it.serialNo == serial }.deviceName)
        assertEquals("Warehouse", AppState.deviceInfoEntry.deviceName)

        // laser: the switch sets it on the camera (3369), a refresh reads it back (3368)
        val switch = root.touchables.filterIsInstance<SwitchCompat>().single()
        assertEquals(0, laserOnCamera(handle))
        switch.performClick()
        // Waits both for the camera to report 1 and for the status dialog to close, so the screen
        // has finished the set before the refresh.
        waitUntil { laserOnCamera(handle) == 1 && !fragment.statusDialog.isShowing }
        assertEquals(1, laserOnCamera(handle))
        // Clearing the flag first means the next wait passes only after refreshLaserState sets it
        // from the camera, not because of the value left by the click.
        fragment.viewModel.isLaserOpen.set(false)
        fragment.viewModel.refreshLaserState()
        waitUntil { fragment.viewModel.isLaserOpen.get() }
        AppStart.idle()
        assertTrue(switch.isChecked)

        // remove the device: confirm, logout, dropped from the logged-on list, back to the main menu
        root.findViewById<ViewGroup>(R.id.deviceNameContainer).getChildAt(1).performClick()
        AppStart.idle()
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<Button>(R.id.confirmBtn).performClick()
        waitUntil { nav.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        assertTrue(SettingConfig.INSTANCE.loggedOnDevices.none { it.serialNo == serial })
    }
}
