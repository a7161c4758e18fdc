/*
 * Closes the upgrade dialog, zeroes its progress so a later showing starts from 0, and asks the
 * firmware view model to refresh its repository.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import hik.common.toast.uicommon.widget.UpgradeDialog

internal class DismissAndResetProgressAction(private val fragment: HikThermalDeviceSettingFragment) : (UpgradeDialog) -> Unit {
    override fun invoke(it: UpgradeDialog) {
        it.dismiss()
        fragment.deviceUpgradeDialog.updateProgress(0)
        fragment.firmwareUpdateViewModel.refreshRepository()
    }
}
