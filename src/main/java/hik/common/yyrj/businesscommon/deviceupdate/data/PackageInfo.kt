/*
 * Describes one firmware package for a device type, with its version, size, checksum and download
 * URL, in a form Gson can fill from JSON.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

import com.google.gson.annotations.SerializedName

/**
 * desc and title are typed Any, so Gson accepts any JSON shape for them.
 */
data class PackageInfo(
    var desc: Any,
    var devType: String,
    var firmwareCode: String,
    var gmtCreate: Long,
    @SerializedName("gray")
    var grayValue: Boolean,
    @SerializedName("isGray")
    var isGray: Boolean,
    var language: String,
    var md5: String,
    var packageSize: Int,
    var packageUrl: String,
    var platform: String,
    var title: Any,
    var type: Int,
    var version: String
)
