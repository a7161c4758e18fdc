/*
 * Holds a device status reply read by Jackson; unknown fields are ignored, and requestURL and
 * errorMsg map onto requestUrl and errorMessage.
 */
package hik.common.yyrj.businesscommon.login.deviceability

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ResponseStatus(
	@field:JsonProperty("requestURL") val requestUrl: String,
	val statusCode: Int,
	val statusString: String,
	val subStatusCode: String,
	val errorCode: Int,
	@field:JsonProperty("errorMsg") val errorMessage: String
)
