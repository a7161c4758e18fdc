package hik.business.yyrj.deviceconfig

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import app.res.AppState
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import com.sun.jna.ptr.IntByReference
import hik.common.toast.uicommon.widget.PowerfulEditText
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSettingFragmentTest {

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    private fun laserOnCamera(handle: Int): Int {
        val cfg = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
        assertTrue(HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(handle, 3368, 1, cfg.pointer, cfg.size(), IntByReference(0)))
        cfg.read()
        return cfg.struLaserParam.byEnabled.toInt()
    }

    @Test
    fun showsTheDeviceRenamesItAndSwitchesTheLaserOnTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        SettingConfig.INSTANCE.init(app)
        val serial = "DS-2TP31B-3AUF20210415AAWRF12345678"
        val handle = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        assertTrue(handle >= 0)
        val ability = DeviceAbility(isSupportGPSControl = false, isSupportManualControl = false, isSupportLaser = true, level = null)
        AppState.deviceInfoEntry = DeviceInfoEntry("127.0.0.1", 8000, "admin", "Abc12345", handle, 1, "Gate",
            "DS-2TP31B-3AUF", "V5.5.20 build 210415", serial, ThermalDeviceType.values()[0], ability)
        val login = LoginInfoModel("127.0.0.1", 8000, "admin", "Abc12345", handle, 1, serial)
        val intent = Intent(app, DeviceConfigActivity::class.java)
            .putExtra("device_name", "Gate").putExtra("login_info", login).putExtra("device_ability", ability)
            .putExtra("deviceTypeDescription", "DS-2TP31B-3AUF").putExtra("device_type", ThermalDeviceType.values()[0] as android.os.Parcelable)
        val activity = Robolectric.buildActivity(DeviceConfigActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as DeviceSettingFragment
        val root = fragment.requireView()
        waitUntil { !fragment.viewModel.isLaserOpen.get() && fragment.viewModel.detectLaserResult.value != null }

        // type, model (version), serial's last 9 characters
        val texts = listOf("binding_1", "binding_2", "binding_3").map { root.findViewWithTag<TextView>(it).text.toString() }
        assertEquals(listOf("DS-2TP31B-3AUF", "F12345678", "V5.5.20 build 210415"), texts)

        // rename: kept in the setting list and in AppState
        val name = root.findViewById<PowerfulEditText>(R.id.deviceNameET)
        name.setText("Warehouse")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Warehouse", SettingConfig.INSTANCE.deviceListForName.single { it.serialNo == serial }.deviceName)
        assertEquals("Warehouse", AppState.deviceInfoEntry.deviceName)

        // laser: the switch sets it on the camera, a refresh reads it back
        val switch = root.findViewWithTag<SwitchCompat>("binding_7")
        assertEquals(0, laserOnCamera(handle))
        switch.performClick()
        waitUntil { laserOnCamera(handle) == 1 && !fragment.statusDialog.isShowing }
        assertEquals(1, laserOnCamera(handle))
        fragment.viewModel.isLaserOpen.set(false)
        fragment.viewModel.refreshLaserState()
        waitUntil { fragment.viewModel.isLaserOpen.get() }
        assertTrue(switch.isChecked)
    }
}
