/*
 * Wraps a device found by SADP search with display values: a user-given name looked up in settings
 * by serial number, and a shortened serial.
 */
package com.hikvision.thermal.presentation.searchandlogin

import app.res.SettingConfig
import hik.common.yyrj.businesscommon.entry.DeviceInfo
import hik.common.yyrj.businesscommon.login.SADPDevice

class DeviceItem(private val settingConfig: SettingConfig, val sadpDevice: SADPDevice) {

    companion object

    val deviceName: String
        get() {
            val deviceSerialNo = this.sadpDevice.serialNo
            // The first saved entry with an equal serial wins. No match, a null name or an empty
            // name all yield an empty string.
            val result = settingConfig.deviceListForName.find {
                it.serialNo == deviceSerialNo
            }?.deviceName
            return if (result?.isNotEmpty() == true) result else ""
        }

    val shortSerialNo: String
        get() {
            // A null serial gives an empty string. Otherwise the last 9 characters are kept, by
            // the same rule as CameraViewModel.trimSerialNo.
            var result = this.sadpDevice.serialNo ?: return ""
            if (result.length >= 9) {
                result = result.substring(result.length - 9)
            }
            return result
        }

}
