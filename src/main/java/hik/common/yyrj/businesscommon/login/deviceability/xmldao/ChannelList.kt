/*
 * Maps the ChannelEntry element to one non-null ChannelEntry, which links CAMERAPARA to the
 * per-channel ability values.
 */
package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChannelList(
    @JacksonXmlProperty(localName = "ChannelEntry") var channelEntry: ChannelEntry
)
