/*
 * Maps a login DataResource onto the device view model's enabled flag, which LoginDialogHandler
 * later reads to pick the next dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.res.DataResource
import app.res.ResourceStatus
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

internal class LoginResultHandler(private val fragment: HikThermalDeviceSettingFragment) :
    Function1<DataResource<LoginInfoModel>, Unit> {

    override fun invoke(result: DataResource<LoginInfoModel>) {
        handleLoginResult(result)
    }

    private fun handleLoginResult(result: DataResource<LoginInfoModel>) {
        when (result.state) {
            ResourceStatus.SUCCESS -> fragment.deviceSettingViewModel.enabled = true
            ResourceStatus.ERROR -> {
                fragment.deviceSettingViewModel.enabled = false
            }
            else -> {}
        }
    }
}
