/*
 * Pairs a Meta value with a PackageInfo, both replaceable after construction.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

data class UpdateResponse(var meta: Meta, var packageInfo: PackageInfo)
