/*
 * Confirm callback for the login dialog. After dismissing, it opens the upgrade dialog and copies
 * the login model to the firmware view model when the device view model is enabled; otherwise it
 * shows the switch-network dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

// 辅助类处理对话框事件
internal class LoginDialogHandler(private val fragment: HikThermalDeviceSettingFragment) :
    Function1<CommonDialog, Unit> {

    override fun invoke(dialog: CommonDialog) {
        onLoginConfirmed(dialog)
    }

    private fun onLoginConfirmed(dialog: CommonDialog) {
        dialog.dismiss()
        if (fragment.deviceSettingViewModel.enabled) {
            fragment.deviceUpgradeDialog.show()
            fragment.firmwareUpdateViewModel.loginInfoModel = fragment.deviceSettingViewModel.loginInfoModel
        } else {
            fragment.switchNetworkDialog.show()
        }
    }
}
