/*
 * Reacts to laser switch results: the status dialog is shown while loading and dismissed on either
 * outcome. On success the state returned by the repository is stored in isLaserOpen, with null
 * counting as off.
 */
package hik.business.yyrj.deviceconfig

import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.ResourceStatus
import widget.util.showToastText
import app.log.Logger

internal class SetLaserResultHandler(private val fragment: DeviceSettingFragment): (DataResource<Boolean>) ->Unit{
    override fun invoke(setLaserResult: DataResource<Boolean>) {
        Logger.debug(fragment.TAG, "${fragment.TAG} setLaserResult status ${setLaserResult.state}")
        when (setLaserResult.state) {
            ResourceStatus.SUCCESS -> {
                Logger.debug(fragment.TAG, "${fragment.TAG} setLaserResult data ${setLaserResult.data}")
                fragment.statusDialog.dismiss()
                setLaserResult.data?.let { fragment.viewModel.isLaserOpen.set(it) } ?: fragment.viewModel.isLaserOpen.set(false)
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                //设置激光灯失败后，需还原激光灯旧状态
                fragment.viewModel.isLaserOpen.set(!fragment.viewModel.isLaserOpen.get())
                showToastText(fragment.requireContext(),getNetSdkErrorString(fragment,setLaserResult.error!!.errorCode))
            }
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
        }
    }
}
