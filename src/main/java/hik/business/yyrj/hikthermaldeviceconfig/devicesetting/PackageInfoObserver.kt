/*
 * Turns the online update-info result into the firmware view model's upgrade list. Success updates
 * the local list with the single package, passes the result on and marks the upgrade as coming
 * from the server. Error falls back to the locally stored list and sets serverUpgrade to false,
 * and loading shows the status dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.res.DataResource
import app.res.ResourceStatus
import app.log.Logger
import hik.common.yyrj.businesscommon.deviceupdate.data.PackageInfo

internal class PackageInfoObserver(private val fragment: HikThermalDeviceSettingFragment) : (DataResource<PackageInfo>) -> Unit {

    override fun invoke(it: DataResource<PackageInfo>) {
        onPackageInfoResult(it)
    }

    fun onPackageInfoResult(it: DataResource<PackageInfo>) {
        when (it.state) {
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                if (it.data == null) {
                    Logger.info(fragment.TAG, "getCurrentDeviceUpdateInfo packInfo is null")
                }
                // Success with null data logs and returns after closing the dialog. This leaves
                // the upgrade list and serverUpgrade unchanged.
                val packageInfo = it.data ?: return
                Logger.info(fragment.TAG, "getCurrentDeviceUpdateInfo packInfo is")
                val deviceUpgradeInfoList = fragment.updateInfoViewModel.updateLocalList(listOf(packageInfo))
                // If updateLocalList returns null, orEmpty passes an empty list instead.
                fragment.firmwareUpdateViewModel.onFirmwareCodeListResult(deviceUpgradeInfoList.orEmpty())
                fragment.firmwareUpdateViewModel.serverUpgrade = true
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                val localDeviceUpgradeInfoList = fragment.updateInfoViewModel.getLocalUpdateDeviceList()
                fragment.firmwareUpdateViewModel.onFirmwareCodeListResult(localDeviceUpgradeInfoList)
                fragment.firmwareUpdateViewModel.serverUpgrade = false
            }
            ResourceStatus.LOADING -> fragment.statusDialog.show()
        }
    }
}
