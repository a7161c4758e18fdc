package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Present in a channel's ability only when the device supports it; its content is not read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class LaserConfig
