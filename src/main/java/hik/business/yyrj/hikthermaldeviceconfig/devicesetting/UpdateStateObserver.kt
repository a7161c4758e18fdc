/*
 * Observes the upgrade state and keeps the upgrade dialog in step with it. Loading data pushes the
 * progress into both the dialog and the view model's progress value. An error or a success zeroes
 * and closes the dialog; after that, an error is reported by its type and code, while a success
 * opens the finish dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.res.DataResource
import app.res.ErrorType
import app.res.ResourceStatus
import app.error.getNetSdkErrorString
import widget.util.showFragmentToast
import widget.util.showFragmentToastRes
import hik.business.yyrj.hikthermaldeviceconfig.ThermalDeviceConfigStrings
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateModel

internal class UpdateStateObserver(private val fragment: HikThermalDeviceSettingFragment) : (DataResource<UpdateModel>) -> Unit {
    override fun invoke(it: DataResource<UpdateModel>) {
        when (it.state) {
            ResourceStatus.LOADING -> {
                // A loading state without data changes nothing.
                it.data?.apply {
                    fragment.deviceUpgradeDialog.updateProgress(this.updateProgress)
                    fragment.firmwareUpdateViewModel.progress.setValue(this.updateProgress)
                }
            }
            ResourceStatus.ERROR -> {
                fragment.deviceUpgradeDialog.updateProgress(0)
                fragment.deviceUpgradeDialog.dismiss()
                it.error?.apply {
                    // Upgrade errors map code 4 to a network-failure toast and code 5 to a fresh
                    // firmware check, and other upgrade codes stay silent. Other error types show
                    // the string that getNetSdkErrorString gives for the code.
                    when (type) {
                        ErrorType.UPGRADE -> {
                            when (errorCode) {
                                4 -> showFragmentToastRes(fragment, ThermalDeviceConfigStrings.NetworkAbnormalUpgradeFailed)
                                5 -> fragment.checkFirmwareUpgradeOnResume()
                                else -> {
                                }
                            }
                        }
                        else -> showFragmentToast(fragment, getNetSdkErrorString(fragment, errorCode))
                    }
                }
            }
            ResourceStatus.SUCCESS -> {
                fragment.deviceUpgradeDialog.dismiss()
                fragment.deviceUpgradeDialog.updateProgress(0)
                fragment.deviceUpgradeFinishDialog.show()
            }
            else -> {
            }
        }
    }
}
