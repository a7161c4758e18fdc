/*
 * Reacts to login state changes on the online page. Loading shows the status dialog. An error
 * closes it, warns that the connection dropped and returns to the main page. A success refreshes
 * device info, or does the same as an error when another device's login arrives.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.DataResource
import app.res.ResourceStatus
import widget.util.showFragmentToastRes
import app.log.Logger
import app.thermal.offline.module.R
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

/**
 * 登录状态资源
 *
 * 根据 [DataResource.state] 的不同状态执行以下操作：
 * - [ResourceStatus.SUCCESS]
 *  - 判断当前登录的设备是否是在线的设备
 *  - 如果是同设备则通知视图模型
 *  - 如果不是同设备则弹出提示并返回主页面
 * - [ResourceStatus.ERROR]
 *  - 关闭[StatusDialog]
 *  - 弹出提示并返回主页面
 * - [ResourceStatus.LOADING]
 *  - 展示[StatusDialog]
 *
 * @param fragment 在线页面
 * */
class LoginStatusHandler constructor(
    private val fragment: OnlineReFragment
) : (DataResource<LoginInfoModel>) -> Unit {
    override fun invoke(resource: DataResource<LoginInfoModel>) {
        handleLoginResource(resource)
    }

    private fun handleLoginResource(resource: DataResource<LoginInfoModel>) {
        when (resource.state) {
            ResourceStatus.SUCCESS -> {
                // A success with null data does nothing and leaves the status dialog as it is.
                resource.data?.let { loginInfo ->
                    val deviceLoginInfo = fragment.onlineViewModel.loginInfo
                    // A serial number that differs from the view model's stored login counts as
                    // another device, and so does a null stored login; the early return skips the
                    // refresh.
                    if (loginInfo.serialNo != deviceLoginInfo?.serialNo) {
                        fragment.statusDialog.dismiss()
                        fragment.showFragmentToastRes(R.string.TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain
                        )
                        fragment.navigateToMainFragment()
                        return
                    }
                    fragment.onlineViewModel.refreshDeviceInfo()
                }
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                Logger.log("OnlineFragmentRe", "toMainFragment")
                fragment.showFragmentToastRes(R.string.TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain
                )
                fragment.navigateToMainFragment()
            }
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
            else -> {
                // noop
            }
        }
    }
}
