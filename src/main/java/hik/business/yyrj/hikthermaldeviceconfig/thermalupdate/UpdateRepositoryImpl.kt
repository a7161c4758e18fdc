/*
 * Sends firmware requests to a logged-in device through the HCNetSDK and reports the results as
 * LiveData. getFirmwareCode issues one ISAPI GET through NET_DVR_STDXMLConfig and parses the XML
 * reply into FirmwareCodeList. startUpdate and checkUpdateSupport hand this repository to
 * UpgradeRunnable and CloseUpgradeCallable. upgradeHandle is the shared state that those helpers
 * can reach through the companion accessors.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res.DataResource
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResultWrapper
import app.log.Logger
import util.ByteUtil as ByteUtils
import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.hikvision.netsdk.HCNetSDK
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.invokeEventNetworkCall
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import java.util.concurrent.Executor

class UpdateRepositoryImpl(private val workerExecutor: Executor) : UpdateRepository {

    override fun getFirmwareCode(loginId: Int): LiveData<Event<DataResource<FirmwareCodeList>>> {
        return invokeEventNetworkCall(workerExecutor) {
            val command = "GET /ISAPI/System/firmwareCodeV2?startIndex=1&maxNumber=1"
            // The command is copied into a 512-byte buffer, and dwRequestUrlLen below is set to
            // that buffer size.
            val url = ByteArray(512)
            ByteUtils.writeStringToBytes(command, url)
            val lpInBuffer = HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT()
            lpInBuffer.dwSize = lpInBuffer.size()
            lpInBuffer.dwRequestUrlLen = url.size
            val lpRequestUrl = HCNetSDKByJNA.BYTE_ARRAY(command.length)
            lpRequestUrl.byValue = url
            lpInBuffer.lpRequestUrl = lpRequestUrl.pointer
            // JNA write copies Java-side fields into native memory. Each structure is written
            // after its pointers are set, so the native call sees them.
            lpRequestUrl.write()

            val lpOutBuffer = HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT()
            lpOutBuffer.dwSize = lpOutBuffer.size()
            lpOutBuffer.dwStatusSize = ISAPI_STATUS_LEN
            // The reply buffer is 10485760 bytes, that is 10 MiB, reserved for the XML body.
            lpOutBuffer.lpOutBuffer = HCNetSDKByJNA.BYTE_ARRAY(ISAPI_RESULT_LEN).pointer
            lpOutBuffer.dwOutBufferSize = ISAPI_RESULT_LEN
            val statusBuffer = HCNetSDKByJNA.BYTE_ARRAY(lpOutBuffer.dwStatusSize)
            lpOutBuffer.lpStatusBuffer = statusBuffer.pointer
            statusBuffer.write()
            lpInBuffer.write()
            lpOutBuffer.write()
            val getIdentifyCode = HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(loginId, lpInBuffer, lpOutBuffer)

            // When the call fails, the SDK's last error code is returned as an SDK_INVOKE error.
            if (!getIdentifyCode) {
                ResultWrapper(ResourceError(type = ErrorType.SDK_INVOKE, errorCode = HCNetSDK.getInstance().NET_DVR_GetLastError()))
            } else {
                try {
                    // Reads the reply as a NUL-terminated string starting at offset 0 of the
                    // native output buffer.
                    val identifyCode = lpOutBuffer.lpOutBuffer.getString(0)
                    Logger.log(TAG, "getDeviceFirmwareCode $identifyCode")
                    val xmlModule = JacksonXmlModule()
                    // With wrapping turned off, repeated elements are read without an enclosing
                    // wrapper element.
                    xmlModule.setDefaultUseWrapper(false)
                    val mapper = XmlMapper(xmlModule)
                    val xmlModel = mapper.readValue(identifyCode, FirmwareCodeList::class.java)
                    ResultWrapper(xmlModel)
                } catch (e: Exception) {
                    // A parse failure is also reported as SDK_INVOKE with the SDK's last error
                    // code, even though the SDK call itself succeeded.
                    ResultWrapper(ResourceError(type = ErrorType.SDK_INVOKE, errorCode = HCNetSDK.getInstance().NET_DVR_GetLastError()))
                }
            }
        }
    }

    override fun startUpdate(filePath:String,loginInfoModel: LoginInfoModel): LiveData<Event<DataResource<UpdateModel>>> {

        val updateModelLiveData: MutableLiveData<Event<DataResource<UpdateModel>>> = MutableLiveData()

        // Loading is posted before the work is queued. Because postValue can be called from any
        // thread, the runnable may post later results from the worker.
        updateModelLiveData.postValue(Event(DataResource.getLoading()))

        // The runnable gets the same live data that the caller receives, and startUpdate returns
        // without waiting for it.
        workerExecutor.execute(
            UpgradeRunnable(
            this,
            loginInfoModel,
            updateModelLiveData,
            filePath,
           ))

        return updateModelLiveData
    }

    override fun checkUpdateSupport(): LiveData<Event<DataResource<Boolean>>> {
        return invokeEventNetworkCall(workerExecutor, CloseUpgradeCallable(this))
    }

    /**
     * Starts at -1 until setUpgradeHandle stores another value. It is internal, so code in this
     * module can also set it directly.
     */
    internal var upgradeHandle = -1

    companion object{
        private const val TAG = "FirmwareUpdateRepositoryImpl"
        private const val ISAPI_STATUS_LEN = 512
        private const val ISAPI_RESULT_LEN = 10485760

        fun getUpgradeHandle(updateRepositoryImpl: UpdateRepositoryImpl):Int {
            return updateRepositoryImpl.upgradeHandle
        }
        fun setUpgradeHandle(updateRepositoryImpl: UpdateRepositoryImpl,handle:Int){
            updateRepositoryImpl.upgradeHandle = handle
        }
    }

}
