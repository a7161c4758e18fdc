/*
 * Handles the login result for the selected device. Loading shows the status dialog. Success
 * closes the dialog, copies the returned login data into the fragment's device entry and hands the
 * model to setChannelInfo. Failure closes the dialog and then depends on the error code. Code 250
 * marks the device as not activated and selects it again. Code 1, or a null error, reopens the
 * password dialog and marks the matching list rows as active but not logged on. Any other code
 * only shows the SDK's error text.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.login.adapter.DeviceListAdapter as DevicesAdapter
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.SadpDeviceStatus
import app.res.DataResource
import app.res.ResourceStatus
import app.error.getNetSdkErrorString
import widget.util.showFragmentToast
import widget.util.showFragmentToastRes
import app.log.Logger

/**
 * Page: 登录
 */
internal class LoginResultObserver(private val fragment: SearchAndLoginFragment) :
    (DataResource<LoginInfoModel>) -> Unit {
    override fun invoke(p1: DataResource<LoginInfoModel>) {
        onLoginResult(p1)
    }

    /**
     * 登录结果
     */
    private fun onLoginResult(it: DataResource<LoginInfoModel>) {

        Logger.log(
            "SearchAndLoginFragment",
            "SearchAndLoginFragment userLoginInfo status ${it.state}"
        )
        when (it.state) {
            ResourceStatus.SUCCESS -> { // 成功
                fragment.statusDialog.dismiss()
                // Null data leaves the entry untouched, and setChannelInfo is not called.
                it.data?.apply {
                    fragment.deviceInfoEntry.ipAddress = ipAddress
                    fragment.deviceInfoEntry.port = port
                    fragment.deviceInfoEntry.userName = userName
                    fragment.deviceInfoEntry.psw = psw
                    fragment.deviceInfoEntry.hanlder = hanlder
                    fragment.deviceInfoEntry.serialNo = serialNo
                    fragment.deviceInfoEntry.channelNo = channelNo
                    fragment.deviceInfoEntry.deviceTypeDescription = deviceTypeAlias
                    // The device type comes from the selected SADP device, not from the login
                    // data, and it is null when no device is selected.
                    fragment.deviceInfoEntry.deviceType = fragment.selectedDevice?.sadpDevice?.deviceType
                    fragment.deviceInfoEntry.buildVersion = buildVersion
                    fragment.deviceInfoEntry.deviceName =
                        if (fragment.deviceName.length > 16) fragment.deviceName.substring(0, 15) else fragment.deviceName
                    fragment.loginViewModel.setChannelInfo(this)
                }
            }
            // The dialog is shown only on this loading state; the camera-parameter observer only
            // dismisses it.
            ResourceStatus.LOADING -> { // 加载中
                fragment.statusDialog.show()
            }
            ResourceStatus.ERROR -> { // 失败
                fragment.statusDialog.dismiss()
                it.error?.apply {
                    // Code 1 passes through this block and falls through to the password prompt
                    // below; only code 250 returns early from inside it.
                    if (errorCode == 1 || errorCode == 250) {
                        if (errorCode == 250) {
                            fragment.selectedDevice?.apply {
                                // The camera is not activated after all: reselecting offers
                                // activation instead of repeating the same login.
                                sadpDevice.sadpDeviceStatus = SadpDeviceStatus.NotActive
                                fragment.onDeviceSelected(this)
                                fragment.currentSerialNo = this.sadpDevice.serialNo
                            }
                            return
                        }
                    } else {
                        // Error codes other than 1 and 250 show the network SDK's message and skip
                        // the password prompt.
                        showFragmentToast(
                            fragment,
                            getNetSdkErrorString(fragment.requireContext(), errorCode)
                        )
                        return
                    }
                }
                // Reached for error code 1 or a null error; if no device is selected, nothing
                // happens.
                fragment.selectedDevice?.apply {
                    //弹登录错误对话框
                    showFragmentToastRes(fragment, R.string.PasswordErrorPleaseReenterDevicePassword)
                    // The password dialog reopens with the device's IPv4 address and alias and the
                    // error text, so the user can try again.
                    fragment.showLoginDialog(
                        ip = sadpDevice.iPV4Address,
                        deviceTypeAlias = sadpDevice.deviceTypeAlias!!,
                        passwordError = fragment.getString(R.string.PasswordErrorPleaseReenterDevicePassword)
                    )
                    fragment.currentSerialNo = sadpDevice.serialNo
                    fragment.requireView().findViewById<RecyclerView>(ViewIds.deviceListRV).adapter.let { adapter ->
                        adapter as DevicesAdapter
                        // Every row whose serial number matches the failed device is marked active
                        // but not logged on and redrawn by its index. For example, a match at
                        // index 3 calls notifyItemChanged(3).
                        adapter.devices.withIndex()
                            .filter {
                                it.value.sadpDevice.serialNo == sadpDevice.serialNo
                            }
                            .forEach {
                                it.value.sadpDevice.sadpDeviceStatus =
                                    SadpDeviceStatus.ActiveButNotLogOn
                                adapter.notifyItemChanged(it.index)
                            }
                    }
                }
            }
        }
    }
}
