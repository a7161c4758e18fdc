/*
 * Wraps a list of LocalDeviceUpdateInfo items in one mutable property.
 */
package hik.common.yyrj.businesscommon.entry

data class DeviceInfoList(
    var localDeviceUpdateInfoList : List<LocalDeviceUpdateInfo>
)
