/*
 * Handles the camera-parameter result after login. On success it closes the status dialog, turns
 * the returned parameters into device abilities through the login view model, stores them on the
 * fragment's device entry and opens the online page. On failure it closes the dialog and shows the
 * SDK's text for the error code as a toast. The loading state is not handled here.
 */
package com.hikvision.thermal.presentation.searchandlogin

import hik.common.yyrj.businesscommon.login.deviceability.xmldao.CAMERAPARA
import app.res.DataResource
import app.res.ResourceStatus
import app.error.getNetSdkErrorString
import widget.util.showFragmentToast
import app.log.Logger

/**
 * Page: 登录
 */
internal class CameraParamObserver(private val fragment: SearchAndLoginFragment) :
    (DataResource<CAMERAPARA>) -> Unit {
    override fun invoke(p1: DataResource<CAMERAPARA>) {
        onCameraParamResult(p1)
    }

    /**
     * 摄像头信息结果
     */
    private fun onCameraParamResult(it: DataResource<CAMERAPARA>) {
        Logger.log("SearchAndLoginFragment", "userLoginInfo status ${it.state}")
        when (it.state) {
            ResourceStatus.SUCCESS -> { // 成功
                fragment.statusDialog.dismiss()
                it.data?.apply {
                    fragment.deviceInfoEntry.deviceInfoAbility =
                        fragment.loginViewModel.toDeviceAbility(this)
                }
                // Navigation runs even when data is null, and then deviceInfoAbility keeps
                // whatever value it had before.
                fragment.navigateToOnline()
            }
            ResourceStatus.ERROR -> { // 失败
                fragment.statusDialog.dismiss()
                // A null error closes the dialog without showing any message.
                it.error?.apply {
                    showFragmentToast(
                        fragment,
                        getNetSdkErrorString(fragment.requireContext(), errorCode)
                    )
                }
            }
            else -> {}
        }
    }
}
