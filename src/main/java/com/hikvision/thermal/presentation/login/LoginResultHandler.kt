/*
 * Reacts to each state of a login result for the manual login screen, driving the fragment's
 * loading dialog, error feedback and navigation. The fragment's members are reached through the
 * public fragment property, and the handler is called as a plain function with each DataResource.
 * LOADING shows the dialog, while ERROR and SUCCESS both dismiss it before acting. On success the
 * login data becomes a DeviceInfoEntry stored in AppState. Navigation then replaces the manual
 * login screen with a deep-linked destination.
 */
package com.hikvision.thermal.presentation.login

import android.net.Uri
import android.widget.EditText
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.res.DataResource
import app.res.ResourceStatus
import app.error.getNetSdkErrorString
import app.res.AppState
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.helper.showToastText
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import hik.pm.widget.sweetdialog.SweetDialog

/**
 * Implements the function type so an instance can be passed directly wherever a callback taking
 * DataResource<LoginInfoModel> is expected.
 */
class LoginResultHandler(val fragment: ManualLoginFragment) : (DataResource<LoginInfoModel>) -> Unit {
    override operator fun invoke(event: DataResource<LoginInfoModel>) {
        when (event.state) {
            ResourceStatus.LOADING -> {
                fragment.loginDialog.show()
            }

            ResourceStatus.ERROR -> {
                fragment.loginDialog.dismiss()
                // Code 250 opens a dialog offering activation; any other code is turned into a
                // localized SDK error string and shown as a toast.
                when (event.error?.errorCode) {
                    // 250: 设备未激活
                    250 -> {
                        val activateDialog = SweetDialog(fragment.requireContext())
                        activateDialog.setDialogTitle(fragment.getString(R.string.DeviceNotActivatedWAMTOCKM))
                        activateDialog.setDetails(fragment.getString(R.string.TheDeviceIsNotActivatedTheFirstLoginMustActivateTheDevice))
                        activateDialog.setLeftButtonResource(R.string.UndoMerge)
                        // The left button only closes the dialog, leaving the user on the login
                        // screen.
                        activateDialog.setLeftButtonListener(DismissDialogListener)
                        activateDialog.setContentPadding(15f)
                        activateDialog.setRightButtonResource(R.string.Activate)
                        activateDialog.setCancelOnOutsideTouch(true)
                        activateDialog.setRightButtonColor(R.color.colorCommonDarkBlue)
                        // The activate listener receives this handler, which gives it the fragment
                        // through the public fragment property.
                        activateDialog.setRightButtonListener(ActivateDeviceListener(this))
                        activateDialog.show()
                    }

                    else -> {
                        fragment.showToastText(fragment.requireContext().getNetSdkErrorString(event.error?.errorCode!!))
                    }
                }

            }

            ResourceStatus.SUCCESS -> {
                fragment.loginDialog.dismiss()
                val loginResult: LoginInfoModel? = event.data
                // A SUCCESS with null data only dismisses the dialog and stays on this screen.
                loginResult?.let {
                    // 保存手动登录的ip
                    fragment.settingConfig.manualLoginIp = fragment.requireView().findViewById<EditText>(
                            ViewIds.ipAddress).text.toString()
                    // Names longer than 15 characters keep only their first 15, so a 20-character
                    // name keeps indices 0 to 14 and a 15-character name is kept whole.
                    val deviceName = if (fragment.loginViewModel.deviceName.length > 15) {
                        fragment.loginViewModel.deviceName.substring(0, 15)
                    } else {
                        fragment.loginViewModel.deviceName
                    }
                    var item =
                        DeviceInfoEntry(ipAddress = loginResult.ipAddress, port = loginResult.port, userName = loginResult.userName,
                            psw = loginResult.psw, hanlder = loginResult.hanlder, channelNo = loginResult.channelNo,
                            deviceName = deviceName, serialNo = loginResult.serialNo)
                    // The entry becomes the app-wide current device before its type description
                    // and build version are filled in on the same object.
                    AppState.deviceInfoEntry = item
                    item.deviceTypeDescription = loginResult.deviceTypeAlias
                    AppState.deviceInfoEntry.deviceType = ThermalDeviceType.THERMAL_DEVICE_NO
                    item.buildVersion = loginResult.buildVersion
                    val uri = Uri.parse("hikThermalOnline://onlineReFragment/2131231103")
                    // Popping up to manualLoginFragment inclusively removes the login screen from
                    // the back stack, so Back from the destination does not return to it.
                    val options = NavOptions.Builder().setPopUpTo(R.id.manualLoginFragment, true).build()
                    fragment.findNavController().navigate(uri, options)
                }
            }

            else -> {
            }
        }
    }
}
