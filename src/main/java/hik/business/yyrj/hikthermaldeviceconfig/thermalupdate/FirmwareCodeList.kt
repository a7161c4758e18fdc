/*
 * Maps the FirmwareCodeList root element and binds its FirmwareCode child to a single
 * FirmwareCodeInfo. The request in UpdateRepositoryImpl asks for at most one entry.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

@Keep
@JacksonXmlRootElement(localName = "FirmwareCodeList")
@JsonIgnoreProperties(ignoreUnknown = true)
data class FirmwareCodeList(
    @JacksonXmlProperty(localName = "FirmwareCode")
    val firmwareCodeInfo: FirmwareCodeInfo = FirmwareCodeInfo()
)
