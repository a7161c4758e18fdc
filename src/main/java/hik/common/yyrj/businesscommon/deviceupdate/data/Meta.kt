/*
 * Holds a status code, a message and untyped extra data as mutable properties.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

data class Meta(
    var code: Int, var message: String, var moreInfo: Any
)
