/*
 * Holds the firmware code, a region flag and a serial number as read-only values.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

class UpdateRequestModel(val firmwareCode: String, val isRegionChina: Boolean, val serialNo: String)
