package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.content.Intent
import android.provider.Settings
import app.ui.ids.CommonDialog

/**
 * Opens the system Wi-Fi settings screen without dismissing the dialog.
 */
internal class OpenWifiSettingsAction(private val fragment: HikThermalDeviceSettingFragment) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
