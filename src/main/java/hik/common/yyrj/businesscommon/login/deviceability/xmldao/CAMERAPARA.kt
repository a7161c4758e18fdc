/*
 * Root of the camera parameter ability XML. It holds one non-null ChannelList read from the
 * ChannelList element and skips unknown elements.
 */
package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CAMERAPARA(
    @JacksonXmlProperty(localName = "ChannelList") var channelList: ChannelList
)
