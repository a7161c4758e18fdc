/*
 * Data class holding one update record; every field defaults to empty, and devType and localUrl
 * may also be null.
 */
package hik.common.yyrj.businesscommon.entry

data class LocalDeviceUpdateInfo (
    var md5: String = "",
    var devType: String? = "",
    var firmcode: String = "",
    var language:String = "",
    var localUrl: String? = "",
    var serverUrl: String = "",
    var version: String = "",
)
