/*
 * Reads and changes a thermal camera's image settings (brightness, contrast, digital zoom, palette
 * and fusion mode) and logs in to devices through the vendor network SDK. Every method except
 * getPseudoColor hands its SDK work to invokeEventNetworkCall with workerExecutor and returns the
 * LiveData from it. That block ends in a ResultWrapper holding either the data or an SDK_INVOKE
 * error with the SDK's last error code. The settings methods need the handle from loginDevice and
 * a channel number, and they share one native config struct that is read from or written to the
 * device.
 */
package hik.business.yyrj.tvisiononline.data.online

import androidx.lifecycle.LiveData
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import com.sun.jna.ptr.IntByReference
import app.hcnet.errors.HcNetErrorTable
import app.log.Logger
import util.ByteUtil
import app.res.DataResource
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResultWrapper
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.invokeEventNetworkCall
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import java.util.concurrent.Executor

class OnlineRepoImpl(private val workerExecutor: Executor) : OnlineRepository {

    companion object {
        /**
         * Log tag for this class's messages; getPseudoColor logs under its own tag instead.
         */
        const val TAG = "OnlineRepoImpl"
    }

    /**
     * Only logs the message with the last error code, so callers query the code again when
     * building their error result.
     */
    private fun printSDKError(message: String = "exception happened") {
        Logger.e(TAG, "$message-lastError: ${
        HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()}")
    }

    /**
     * Triggers a manual flat-field correction, and only if the device accepts it reads the config
     * back and maps the five settings as getDeviceInfo does. A rejected request returns the error
     * without reading anything.
     */
    override fun adjusting(userHandler: Int, channelNo: Int): LiveData<Event<DataResource<OnlineSettingEntity>>> {
        return invokeEventNetworkCall(workerExecutor) {
            val manualInfo = HCNetSDKByJNA.NET_DVR_FFC_MANUAL_INFO()
            manualInfo.dwChannel = channelNo
            manualInfo.dwSize = manualInfo.size()
            // write() copies dwSize and dwChannel into the native memory behind pointer, which is
            // what the SDK reads; setting the fields alone does not reach it.
            manualInfo.write()
            // 3411: manual FFC remote control command
            val setFFCParamsResult = HCNetSDKJNAInstance.getInstance().NET_DVR_RemoteControl(
                userHandler, 3411,
                manualInfo.pointer, manualInfo.size())
            if (setFFCParamsResult) {
                val ex_CAMERA_PARAMCFG = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
                val errorStatus = IntByReference(0)
                val pNewOnline = OnlineSettingEntity()
                // 3368: get extended camera parameter config
                val getDVRConfig = HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(userHandler,
                        3368, channelNo, ex_CAMERA_PARAMCFG.pointer,
                        ex_CAMERA_PARAMCFG.size(), errorStatus)
                if (getDVRConfig) {
                    // read() copies the SDK-filled native memory into the Java fields; before it,
                    // the fields hold only their initial values.
                    ex_CAMERA_PARAMCFG.read()
                    //亮度
                    pNewOnline.brightness = ex_CAMERA_PARAMCFG.struVideoEffect.byBrightnessLevel.toInt()
                    //对比度
                    pNewOnline.contrast = ex_CAMERA_PARAMCFG.struVideoEffect.byContrastLevel.toInt()
                    //数字变倍倍数
                    pNewOnline.zoomScale = ex_CAMERA_PARAMCFG.byDigitalZoom.toInt()
                    //伪彩模式
                    pNewOnline.pseudoColor = getPseudoColorByValue(ex_CAMERA_PARAMCFG.byPaletteMode.toInt())
                    //双光融合模式
                    pNewOnline.dualOpticalFusion = getDualOpticalFusionByValue(ex_CAMERA_PARAMCFG.byFusionMode.toInt())
                    Logger.d(TAG, "thermometryDevice onlineSettingEntity $pNewOnline")
                    // Success result; the new entity holds only the five mapped values, and
                    // anything else keeps what OnlineSettingEntity's constructor set.
                    ResultWrapper(pNewOnline)
                } else {
                    printSDKError("getISPCameraParam getSTDConfig")
                    ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,
                            HCNetSDK.getInstance().NET_DVR_GetLastError()))
                }
            } else {
                ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()))
            }
        }
    }

    /**
     * Same read and mapping as adjusting but without the correction step, so it reports the
     * current settings without changing the device.
     */
    override fun getDeviceInfo(userHandler: Int, channelNo: Int): LiveData<Event<DataResource<OnlineSettingEntity>>> {
        return invokeEventNetworkCall(workerExecutor) {
            val ex_CAMERA_PARAMCFG = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
            val errorStatus = IntByReference(0)
            val pNewOnline = OnlineSettingEntity()
            val getDVRConfig = HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(userHandler,
                    3368, channelNo, ex_CAMERA_PARAMCFG.pointer,
                    ex_CAMERA_PARAMCFG.size(), errorStatus)
            if (getDVRConfig) {
                // Byte fields widen with sign, so a raw value above 127 arrives negative, e.g. 200
                // becomes -56.
                ex_CAMERA_PARAMCFG.read()
                //亮度
                pNewOnline.brightness = ex_CAMERA_PARAMCFG.struVideoEffect.byBrightnessLevel.toInt()
                //对比度
                pNewOnline.contrast = ex_CAMERA_PARAMCFG.struVideoEffect.byContrastLevel.toInt()
                //数字变倍倍数
                pNewOnline.zoomScale = ex_CAMERA_PARAMCFG.byDigitalZoom.toInt()
                //伪彩模式
                pNewOnline.pseudoColor = getPseudoColorByValue(ex_CAMERA_PARAMCFG.byPaletteMode.toInt())
                //双光融合模式
                pNewOnline.dualOpticalFusion = getDualOpticalFusionByValue(ex_CAMERA_PARAMCFG.byFusionMode.toInt())
                Logger.d(TAG, "thermometryDevice onlineSettingEntity $pNewOnline")
                ResultWrapper(pNewOnline)
            } else {
                printSDKError("getISPCameraParam getSTDConfig")
                ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()))
            }
        }
    }

    /**
     * Unlike the other methods, this runs on the caller's thread and returns nothing: it reads the
     * config, and the palette mode or the error code ends up only in the log.
     */
    override fun getPseudoColor(userHandler: Int, channelNo: Int) {
        val byteRef: HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()

        val bRet = HCNetSDKJNAInstance.getInstance()
            .NET_DVR_GetDVRConfig(userHandler, 3368, channelNo,
                byteRef.pointer, byteRef.size(), IntByReference(0))
        if (bRet) {
            Logger.d("OnlineFragment", "loadPseudo success")
            byteRef.read()
            Logger.d("OnlineFragment",
                "loadPseudo ${getPseudoColorByValue(byteRef.byPaletteMode.toInt())}")
        } else {
            val errorCode = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
            Logger.e("OnlineFragment","loadPseudo failed, " +
                "errorCode = $errorCode")
            HcNetErrorTable.getInstance().getErrorInfo(errorCode)
        }
    }

    /**
     * A handle of 0 or more means the login worked; a negative handle leads to an SDK_INVOKE
     * error, and the address and port are logged.
     */
    override fun loginDevice(loginInfoModel: LoginInfoModel): LiveData<Event<DataResource<LoginInfoModel>>> {
        return invokeEventNetworkCall(workerExecutor) {
            val deviceInfo = NET_DVR_DEVICEINFO_V30()
            val ip = loginInfoModel.ipAddress
            val port = loginInfoModel.port
            val user = loginInfoModel.userName
            val psw = loginInfoModel.psw
            val userHandler = HCNetSDK.getInstance().NET_DVR_Login_V30(ip, port, user, psw, deviceInfo)
            if (userHandler >= 0) {
                // The result is a new LoginInfoModel carrying the same credentials plus the
                // handle, which later settings calls take as userHandler.
                val userloginInfo = LoginInfoModel(ip, port, user, psw, userHandler)
                userloginInfo.serialNo =
                    ByteUtil.netSDKByteToStr(ByteUtil.trimBytes(deviceInfo.sSerialNumber))
                // Picks the last channel: start channel plus count minus one, e.g. start 1 with 2
                // channels gives channel 2; with one channel it is the start channel itself.
                userloginInfo.channelNo = deviceInfo.byStartChan + deviceInfo.byChanNum - 1
                Logger.i(TAG, "OnlineRepoImpl channelNo:${userloginInfo.channelNo}")
                ResultWrapper(userloginInfo)
            } else {
                Logger.e(TAG, "login failed errorCode: ${
                    HCNetSDK.getInstance().NET_DVR_GetLastError()} loginInfo ${loginInfoModel.ipAddress}:${loginInfoModel.port}")
                ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,
                    HCNetSDK.getInstance().NET_DVR_GetLastError()))
            }
        }
    }

    /**
     * Does a read-modify-write: the whole config block is read first, so every field except the
     * one named by the command keeps the device's current value when the block is set back. A null
     * command leaves the block unchanged but still writes it.
     */
    override fun updateDevice(userHandler: Int, channelNo: Int,
                              onlineRequest: Pair<OnlineSettingEntity, OnlineCommand?>): LiveData<Event<DataResource<OnlineSettingEntity>>> {

        return invokeEventNetworkCall(workerExecutor) {
            val ex_CAMERA_PARAMCFG = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
            val errorStatus = IntByReference(0)
            val setOnline = onlineRequest.first
            val getDVRConfig = HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(userHandler,
                    3368, channelNo, ex_CAMERA_PARAMCFG.pointer,
                    ex_CAMERA_PARAMCFG.size(), errorStatus)

            if (getDVRConfig) {
                ex_CAMERA_PARAMCFG.read()
                val command = onlineRequest.second
                // Only the field for this command is copied from the request entity; the other
                // four request values are ignored.
                when (command) {
                    // toByte keeps the low 8 bits, so values above 255 wrap, e.g. 300 is sent as
                    // 44.
                    OnlineCommand.Brightness -> ex_CAMERA_PARAMCFG.struVideoEffect.byBrightnessLevel = setOnline.brightness.toByte()
                    OnlineCommand.Contrast -> ex_CAMERA_PARAMCFG.struVideoEffect.byContrastLevel = setOnline.contrast.toByte()
                    OnlineCommand.Scale -> ex_CAMERA_PARAMCFG.byDigitalZoom = setOnline.zoomScale.toByte()
                    OnlineCommand.Pseudo -> ex_CAMERA_PARAMCFG.byPaletteMode = setOnline.pseudoColor.value.toByte()
                    OnlineCommand.FuseMode -> ex_CAMERA_PARAMCFG.byFusionMode = setOnline.dualOpticalFusion.value.toByte()
                    else -> {}
                }
                // Must follow the change so the native buffer given to the set call holds the new
                // value; otherwise the device gets back what was read.
                ex_CAMERA_PARAMCFG.write()
                Logger.d(TAG, "updateDevice param $setOnline")
                // 3369: set extended camera parameter config
                val setDVRConfig = HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRConfig(userHandler,
                        3369,
                        channelNo, ex_CAMERA_PARAMCFG.pointer, ex_CAMERA_PARAMCFG.size())
                // The request entity is overwritten in place with the values just sent, taken from
                // the local struct rather than read again from the device, and then returned.
                if (setDVRConfig) {
                    //亮度
                    setOnline.brightness = ex_CAMERA_PARAMCFG.struVideoEffect.byBrightnessLevel.toInt()
                    //对比度
                    setOnline.contrast = ex_CAMERA_PARAMCFG.struVideoEffect.byContrastLevel.toInt()
                    //数字变倍倍数
                    setOnline.zoomScale = ex_CAMERA_PARAMCFG.byDigitalZoom.toInt()
                    //伪彩模式
                    setOnline.pseudoColor = getPseudoColorByValue(ex_CAMERA_PARAMCFG.byPaletteMode.toInt())
                    //双光融合模式
                    setOnline.dualOpticalFusion = getDualOpticalFusionByValue(ex_CAMERA_PARAMCFG.byFusionMode.toInt())
                    Logger.d(TAG, "NET_DVR_SET_CCDPARAMCFG_EX $ex_CAMERA_PARAMCFG")
                    ResultWrapper(setOnline)
                } else {
                    // The log messages tell a failed write from a failed read, and both paths
                    // return an SDK_INVOKE error.
                    printSDKError("updateDevice setFailed")
                    ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,
                            HCNetSDK.getInstance().NET_DVR_GetLastError()))
                }
            } else {
                printSDKError("updateDevice getFailed")
                ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()))
            }
        }
    }

}
