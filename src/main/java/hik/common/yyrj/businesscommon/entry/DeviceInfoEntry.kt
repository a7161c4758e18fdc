/*
 * Mutable record of one device's address, admin credentials, login handle, channel, identity
 * strings, device type and ability set.
 */
package hik.common.yyrj.businesscommon.entry

import androidx.annotation.Keep

import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

@Keep
data class DeviceInfoEntry (
    var ipAddress: String="",       //AP模式下默认ip
    var port: Int=8000,             //AP模式下默认port
    var userName: String="",        //管理员账号
    var psw: String="",             //管理员密码
    var hanlder: Int=-1,            //登录句柄
    var channelNo: Int=-1,          //通道值
    var deviceName: String="",      //设备名称
    var deviceTypeDescription: String="",       //设备类型描述
    var buildVersion: String="",                //版本号
    var serialNo: String="",                    //序列号
    var deviceType: ThermalDeviceType ?= null,  //设备类型
    var deviceInfoAbility: DeviceAbility ?= null   //设备能力集
)
