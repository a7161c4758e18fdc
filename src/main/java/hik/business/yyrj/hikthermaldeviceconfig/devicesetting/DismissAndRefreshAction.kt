package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

/**
 * Reloads the firmware list only; the dialog is left open.
 */
internal class DismissAndRefreshAction(private val fragment: HikThermalDeviceSettingFragment) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        fragment.firmwareUpdateViewModel.clearFirmwareCache()
    }
}
