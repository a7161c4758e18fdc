/*
 * Hosts the device settings screen. On first creation it reads the device name, login info,
 * ability, type and type description from the launching intent. It then adds a
 * DeviceSettingFragment built from those values.
 */
package hik.business.yyrj.deviceconfig

import android.os.Bundle
import app.res.LaunchActivity
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

class DeviceConfigActivity : LaunchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_config)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) with(this.supportFragmentManager.beginTransaction()) {
            // Every extra is required: if one is missing, !! throws NullPointerException before
            // any fragment is added.
            val deviceName = this@DeviceConfigActivity.intent.getStringExtra("device_name")!!
            val loginInfoModel = intent.getParcelableExtra<LoginInfoModel>("login_info")!!
            val deviceAbility = intent.getParcelableExtra<DeviceAbility>("device_ability")!!
            val deviceTypeDescription = intent.getStringExtra("deviceTypeDescription")!!
            val deviceType = intent.getParcelableExtra<ThermalDeviceType>("device_type")!!
            add(
                R.id.container,
                DeviceSettingFragment.newInstance(deviceName, deviceTypeDescription, loginInfoModel, deviceAbility, deviceType)
            )
            commit()
        }
    }


}
