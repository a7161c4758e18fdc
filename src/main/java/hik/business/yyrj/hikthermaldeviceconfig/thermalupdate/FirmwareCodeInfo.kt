/*
 * Maps one FirmwareCode XML element. Unknown child elements are skipped, and every property has a
 * default, so the class can be built without arguments.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

@Keep
@JacksonXmlRootElement(localName = "FirmwareCode")
@JsonIgnoreProperties(ignoreUnknown = true)
data class FirmwareCodeInfo(
    val index: Int = 0,
    val code: String = "",
    val version: String = "",
    val channel: Int? = null,
    var devTypeName: String? = null
)
