package hik.common.yyrj.businesscommon.login

import com.fasterxml.jackson.annotation.JsonProperty

import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

/**
 * Every field has a default, so a device can be built empty and filled in later. The Jackson
 * annotation maps the JSON key "activated" to isActivated, since Kotlin's "is" prefix would
 * otherwise change the serialized name. Credentials start as "admin" with an empty password.
 */
data class SADPDevice(
    var iPV4Address: String = "", // The IPv4 address of current device.
    var iPV4GateWay: String? = null, // The IPv4 gateway.
    var iPV4SubnetMask: String? = null, // The IPv4 subnet mask.
    var iPV6Address: String? = null, // The IPv6 address.
    var iPV6GateWay: String? = null, // The IPv6 gateway.
    var iPV6MaskLen: Int = 0, // The mask length of IPv6 address.
    var macAddress: String? = null, // The MAC address.
    var serialNo: String? = null, // The Serial No.
    var deviceType: ThermalDeviceType? = null,
    var deviceTypeAlias: String? = null,
    var port: Int = 8000, // The running port number.
    @field:JsonProperty("activated")
    var isActivated: Boolean = false, // Whether the device already activated.
    var dHCPEnable: Int = 0, // Whether the DHCP enabled.
    var httpPort: Int = 0, // The HTTP port.
    var softwareVersion: String? = null, // The software version.
    var userName: String = "admin", // 用户名，默认 admin
    var password: String = "", // 密码，默认 ""
    var sadpDeviceStatus: SadpDeviceStatus = SadpDeviceStatus.NotActive // 设备当前状态
)
