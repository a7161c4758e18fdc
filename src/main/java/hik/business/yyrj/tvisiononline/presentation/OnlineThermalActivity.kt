/*
 * Activity that hosts the thermal online preview. It reads the device and login details from the
 * launching intent and places one OnlineFragment built from them into the container.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.os.Bundle
import app.res.LaunchActivity
import app.thermal.online.res.LayoutResources
import app.resources3.ViewIds
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

/**
 * 热成像在线预览Activity
 */
class OnlineThermalActivity : LaunchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_thermal_online)
        // The intent is read and the transaction committed only on first creation, since both sit
        // inside the null check.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // A missing user_handler yields -1. The other extras come back null when absent and
            // are passed on unchanged, except the device type.
            val userHandle = intent.getIntExtra("user_handler", -1)
            val deviceName = intent.getStringExtra("device_name")
            val loginInfo = intent.getParcelableExtra<LoginInfoModel>("login_info")
            val deviceAbility = intent.getParcelableExtra<DeviceAbility>("device_ability")
            // Without the extra, the fragment gets COMMERCIAL_VISION_DOUBLE_DEVICE_NO.
            val type=intent.getParcelableExtra<ThermalDeviceType>("device_type")
            // Unlike the snake_case keys above, this key is camelCase, so senders must use exactly
            // this spelling.
            val deviceTypeDescription=intent.getStringExtra("deviceTypeDescription")
            val fragment = OnlineFragment.newInstance(
                userHandle, deviceName,deviceTypeDescription, loginInfo, deviceAbility, type ?: ThermalDeviceType.COMMERCIAL_VISION_DOUBLE_DEVICE_NO
            )
            // Added only when there is no saved state; on recreation the restored fragment is
            // kept.
            add(ViewIds.container, fragment)
        }.commit()
    }
}
