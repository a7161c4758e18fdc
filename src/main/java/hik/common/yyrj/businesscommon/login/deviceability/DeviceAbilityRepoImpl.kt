/*
 * Queries a device's ability description for one channel through HCNetSDK and maps the returned
 * XML onto CAMERAPARA. A small request document holding the channel number is built with the DOM,
 * serialized to a string, encoded as UTF-8 and passed to NET_DVR_GetDeviceAbility together with a
 * 128 KB output buffer. The reply bytes are cut at the first zero byte and parsed by a Jackson
 * XmlMapper with default list wrapping turned off. getDeviceAbility runs these steps on the
 * injected executor and hands back the result as LiveData. getDeviceAbilityTest repeats them on a
 * new thread and only reports through the log.
 */
package hik.common.yyrj.businesscommon.login.deviceability

import androidx.lifecycle.LiveData

import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.hikvision.netsdk.HCNetSDK

import app.res.DataResource
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResultWrapper
import app.log.Logger

import hik.common.yyrj.businesscommon.login.deviceability.xmldao.CAMERAPARA

import java.io.StringWriter
import java.nio.charset.Charset
import java.util.concurrent.Executor

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * Keeps no state besides the executor, so each call builds its own request, buffers and mapper.
 */
class DeviceAbilityRepoImpl(
    private val workerExecutor: Executor
) : DeviceAbilityRepo {
    companion object {
        const val TAG = "DeviceAbilityRepoImpl"
    }

    /**
     * Builds a CAMERAPARA root with version 2.0 and a single ChannelNumber child, so channelNo 1
     * gives <CAMERAPARA version="2.0"><ChannelNumber>1</ChannelNumber></CAMERAPARA>. Returns null
     * after printing the stack trace if building or transforming throws.
     */
    private fun createRequestXml(channelNo: Int): String? {
        try {
            val documentBuilder: DocumentBuilder =
                DocumentBuilderFactory.newInstance().newDocumentBuilder()
            val document: Document = documentBuilder.newDocument()

            // root
            val rootElement: Element = document.createElement("CAMERAPARA")
            rootElement.setAttribute("version", "2.0")

            val elementChannelNumber = document.createElement("ChannelNumber")
            elementChannelNumber.textContent = channelNo.toString()

            rootElement.appendChild(elementChannelNumber)
            document.appendChild(rootElement)

            val transformer: Transformer = TransformerFactory.newInstance().newTransformer()

            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8")
            // Without the declaration, the string starts directly with the root element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")

            val stringWriter = StringWriter()
            val result = StreamResult(stringWriter)
            val source = DOMSource(document)

            transformer.transform(source, result)
            return stringWriter.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Treats the buffer as zero-terminated and returns a copy of the bytes before the first zero
     * byte; for [60, 65, 0, 66] it returns two bytes. Returns null when the first byte is zero,
     * and a copy of the whole array when no zero occurs.
     */
    private fun getValidByte(byte: ByteArray): ByteArray? {
        val len = byte.size
        var length = 0
        for (i in 0 until len) {
            if (byte[i] == 0.toByte()) {
                break
            }
            length++
        }
        if (length == 0) {
            return null
        }
        Logger.log(TAG, "xml lenght: $length")
        val ret = ByteArray(length)
        System.arraycopy(byte, 0, ret, 0, length)
        return ret
    }

    override fun getDeviceAbility(
        userId: Int,
        channelNo: Int
    ): LiveData<Event<DataResource<CAMERAPARA?>>> {
        // The block runs on workerExecutor, and its return value, or the error built in the catch,
        // becomes the result.
        return invokeEventNetworkCall(workerExecutor) {
            try {
                val requestStr = createRequestXml(channelNo)
                // The 131072-byte buffer starts all zero, so after the SDK writes its reply the
                // unused tail stays zero, which lets getValidByte find the end of the XML.
                val buffer = ByteArray(128 * 1024)
                val inBuffer = requestStr?.toByteArray(Charset.forName("UTF-8"))
                Logger.log(TAG, "getDeviceAbility channelNo:$channelNo")
                // A null request means building or serializing the request XML failed, and the SDK
                // call is skipped.
                if (inBuffer == null) {
                    return@invokeEventNetworkCall ResultWrapper(
                        ResourceError(
                            ErrorType.SDK_INVOKE,
                            HCNetSDK.getInstance().NET_DVR_GetLastError()
                        )
                    )
                }
                // Passes both buffers with their lengths; false means the device call failed, and
                // the SDK's last error code is reported instead.
                val rs: Boolean =
                    HCNetSDK.getInstance().NET_DVR_GetDeviceAbility(
                        userId,
                        9, inBuffer, inBuffer.size, buffer, buffer.size
                    )
                return@invokeEventNetworkCall if (rs) {
                    val xml = getValidByte(buffer)?.let { String(it, Charsets.UTF_8) } // 获取有效字节 转String
                    val module = JacksonXmlModule()
                    // With default wrapping off, repeated XML elements map straight to list
                    // properties without needing an enclosing wrapper element.
                    module.setDefaultUseWrapper(false)
                    val objectMapper = XmlMapper(module)
                    Logger.log(TAG, "DeviceAbilityRepoImpl " + xml)
                    // A parse failure throws here and is turned into an SDK_INVOKE error by the
                    // catch below.
                    val genericPara = objectMapper.readValue(xml, CAMERAPARA::class.java)
                    Logger.log(TAG, "DeviceAbilityRepoImpl " + genericPara.channelList.channelEntry.paletteMode?.range
                                + " " + " gearRange "
                                + genericPara.channelList.channelEntry.gearRange)
                    ResultWrapper(genericPara)
                } else {
                    ResultWrapper(
                        ResourceError(
                            ErrorType.SDK_INVOKE,
                            HCNetSDK.getInstance().NET_DVR_GetLastError()
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from building the request, the SDK call, parsing or logging ends
                // here and is reported as SDK_INVOKE with the SDK's last error code.
                e.printStackTrace()
                Logger.log(TAG,"DeviceAbilityRepoImpl exception " +  e);
                ResultWrapper(
                    ResourceError(
                        ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()
                    )
                )
            }
        }
    }

    /**
     * Follows the same request path on a new thread but returns nothing; the reply is parsed
     * twice, once into a plain map to log ChannelList and once into CAMERAPARA to log palette
     * range and fuse mode.
     */
    override fun getDeviceAbilityTest(userId: Int, channelNo: Int) {
        Thread {
        try {
            val requestStr = createRequestXml(channelNo)
            Logger.log(TAG, "requestStr ${requestStr?.length}")
            val buffer = ByteArray(128 * 1024)
            val inBuffer = requestStr?.toByteArray(Charset.forName("UTF-8"))
            if (inBuffer == null) {
                ResultWrapper<CAMERAPARA>(
                    ResourceError(
                        ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()
                    )
                )
                return@Thread
            }
            val rs : Boolean =
                HCNetSDK.getInstance().NET_DVR_GetDeviceAbility(
                    userId,
                    9, inBuffer, inBuffer.size, buffer, buffer.size
                )
                if(rs){
                    val xml = getValidByte(buffer)?.let { String(it, Charsets.UTF_8) } // 获取有效字节 转String
                    val module = JacksonXmlModule()
                    module.setDefaultUseWrapper(false)
                    val objectMapper = XmlMapper(module)
                    // A plain Map shows the ChannelList content whatever fields CAMERAPARA
                    // declares.
                    val map = objectMapper.readValue(xml, Map::class.java)
                    val channelList = map["ChannelList"]
                    // The cast throws if ChannelList is missing or not a nested element, and the
                    // catch below then logs the exception.
                    Logger.log(TAG, "DeviceAbilityRepoImpl " + (channelList as Map<*, *>))
                    val genericPara = objectMapper.readValue(xml, CAMERAPARA::class.java)
                    Logger.log(
                        TAG, "DeviceAbilityRepoImpl " + genericPara.channelList.channelEntry.paletteMode?.range
                                + " " + " fuse mode "
                                + genericPara.channelList.channelEntry.fuseMode)
                    Result.success(genericPara)
                }else{
                    ResultWrapper<CAMERAPARA>(
                        ResourceError(
                            ErrorType.SDK_INVOKE,
                            HCNetSDK.getInstance().NET_DVR_GetLastError()
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log(TAG,"DeviceAbilityRepoImpl exception " +  e);
            Result.success(null)

        }


    }.start()

    }
}
