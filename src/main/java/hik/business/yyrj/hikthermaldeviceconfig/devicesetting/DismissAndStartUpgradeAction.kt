/*
 * Confirm action for a common dialog that dismisses it, then asks the device setting view model to
 * start the upgrade.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

internal class DismissAndStartUpgradeAction(private val fragment: HikThermalDeviceSettingFragment) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
        fragment.deviceSettingViewModel.startUpgrade()
    }
}
