/*
 * Handles confirmation of the firmware check dialog. It closes the dialog and asks the firmware
 * view model to start an upgrade with the current login info, then shows the upgrade dialog if
 * that returns true and a toast otherwise.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog
import widget.util.showFragmentToast

internal class CheckFirmwareAction(private val fragment: HikThermalDeviceSettingFragment) : (CommonDialog) -> Unit {

    override fun invoke(commonDialog: CommonDialog) {
        onFirmwareCheckConfirmed(commonDialog)
    }

    fun onFirmwareCheckConfirmed(it: CommonDialog) {
        it.dismiss()
        if (fragment.firmwareUpdateViewModel.startUpgrade(fragment.deviceSettingViewModel.loginInfoModel)) {
            fragment.deviceUpgradeDialog.show()
        } else {
            fragment.showFragmentToast("firmware is useless")
        }
    }

}
