/*
 * Decides, from the device info list, whether to open the upgrade dialog or show a toast.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import widget.util.showFragmentToast

internal class CheckFirmwareAction2(private val fragment: HikThermalDeviceSettingFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Only a true result from selectServerDevice opens the upgrade dialog.
        if (fragment.firmwareUpdateViewModel.selectServerDevice(fragment.deviceSettingViewModel.deviceInfoList())) {
            fragment.deviceUpgradeDialog.show()
        } else {
            // 固件无需更新
            showFragmentToast(fragment, "firmware is useless")
        }
    }
}
