/*
 * Confirm callback for the clear-cache dialog. It ignores the dialog it receives and asks the
 * fragment's firmware view model to clear the cache.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

/**
 * Clears the firmware cache only; the dialog is left open.
 */
internal class ClearFirmwareCacheAction(private val fragment: HikThermalDeviceSettingFragment) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        fragment.firmwareUpdateViewModel.clearFirmwareCache()
    }
}
