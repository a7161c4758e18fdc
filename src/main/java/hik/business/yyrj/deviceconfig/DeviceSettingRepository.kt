/*
 * Reads and toggles a laser enable flag on a device channel through the native network SDK,
 * running each call on the injected executor and returning the outcome as LiveData of one-shot
 * events. Both methods first fetch the camera parameter structure with NET_DVR_GetDVRConfig into
 * native memory, then copy it into the JNA fields. Switching also edits the laser fields, copies
 * them back to native memory and sends the whole structure with NET_DVR_SetDVRConfig. Failures
 * become an SDK_INVOKE error carrying the code from NET_DVR_GetLastError.
 */
package hik.business.yyrj.deviceconfig

import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResultWrapper
import com.hikvision.netsdk.HCNetSDK
import com.sun.jna.ptr.IntByReference
import app.log.Logger
import hik.common.yyrj.businesscommon.login.deviceability.invokeEventNetworkCall
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import java.util.concurrent.Executor

class DeviceSettingRepository(private val workerExecutor: Executor) {
    /**
     * 检测激光灯状态
     */
    fun detectLaserState(userHandle: Int, channelNo: Int): LiveData<Event<DataResource<Boolean>>> {
        return invokeEventNetworkCall(workerExecutor) {
            Logger.info(
                TAG,
                TAG + " detectLaserState userHandle:$userHandle,channelNo:$channelNo"
            )
            var isOpenLaser: Boolean
            var struCameraParam = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
            var dwReturned = IntByReference(0)
            // dwReturned receives the returned length but is not checked; success is judged only
            // by the boolean result.
            if (HCNetSDKJNAInstance.getInstance()
                    .NET_DVR_GetDVRConfig(
                        userHandle,
                        3368, // NET_DVR_GET_CCDPARAMCFG_EX
                        channelNo,
                        struCameraParam.pointer,
                        struCameraParam.size(),
                        dwReturned
                    )
            ) {
                // read() copies the native buffer into the JNA fields; without it struLaserParam
                // would keep its default values.
                struCameraParam.read()
                Logger.info(TAG, TAG + " ccdParam size:" + struCameraParam.size())
                // Only a byEnabled of exactly 1 counts as on; any other value reports false.
                isOpenLaser = struCameraParam.struLaserParam.byEnabled.toInt() == 1
                ResultWrapper(isOpenLaser)
            } else {
                Logger.info(TAG, TAG + " errorCode:" + HCNetSDK.getInstance().NET_DVR_GetLastError())
                ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,HCNetSDK.getInstance().NET_DVR_GetLastError()))
            }
        }
    }

    /**
     * 开启关闭激光灯
     */
    fun switchLaserState(
        userHandle: Int,
        channelNo: Int,
        isOpenLaser: Boolean
    ): LiveData<Event<DataResource<Boolean>>> {
        return invokeEventNetworkCall(workerExecutor) {
            Logger.info(
                TAG,
                TAG + " switchLaserState userHandle:$userHandle,channelNo:$channelNo,isOpenLaser:$isOpenLaser"
            )
            var lastOpen: Boolean
            var struCameraParam = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
            var dwReturned = IntByReference(0)
            if (HCNetSDKJNAInstance.getInstance()
                    .NET_DVR_GetDVRConfig(
                        userHandle,
                        3368, // NET_DVR_GET_CCDPARAMCFG_EX
                        channelNo,
                        struCameraParam.pointer,
                        struCameraParam.size(),
                        dwReturned
                    )
            ) {
                struCameraParam.read()
                Logger.info(TAG, TAG + " ccdParam size:" + struCameraParam.size())
                lastOpen = struCameraParam.struLaserParam.byEnabled.toInt() == 1
                // Control mode is set to 2 on every switch, whatever the device reported.
                struCameraParam.struLaserParam.byControlMode = 2
                Logger.info(TAG, TAG + " switchLaserState  result isOpenLaser:$lastOpen")
                // This toggles from the device's own state: 1 is written as 0 and anything else as
                // 1, so the isOpenLaser argument only reaches the log.
                struCameraParam.struLaserParam.byEnabled = if (lastOpen) {
                    0
                } else {
                    1
                }
                // write() pushes the edited fields back into native memory; without it the set
                // call would send the bytes exactly as read from the device.
                struCameraParam.write()
                Logger.info(TAG, TAG + " ccdParam size:" + struCameraParam.size())
                // The whole structure just read is sent back, so the other camera parameters are
                // resent unchanged.
                if (HCNetSDKJNAInstance.getInstance()
                        .NET_DVR_SetDVRConfig(
                            userHandle,
                            3369, // NET_DVR_SET_CCDPARAMCFG_EX
                            channelNo,
                            struCameraParam.pointer,
                            struCameraParam.size()
                        )
                ) {
                    Logger.info(
                        TAG,
                        "switch laser success switch: ${struCameraParam.struLaserParam.byEnabled}"
                    )
                    // On success this returns the value just written.
                    ResultWrapper(!lastOpen)
                } else {
                    Logger.info(TAG, TAG + " ccdParam size2:" + struCameraParam.size())
                    Logger.info(
                        TAG,
                        TAG + " errorCode:" + HCNetSDK.getInstance().NET_DVR_GetLastError()
                    )
                    ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,HCNetSDK.getInstance().NET_DVR_GetLastError()))
                }

            } else {
                // A failed read skips the write entirely and returns the read's error code.
                ResultWrapper(ResourceError(ErrorType.SDK_INVOKE,HCNetSDK.getInstance().NET_DVR_GetLastError()))
            }
        }
    }

    companion object {
        private const val TAG = "DeviceSettingRepository"
    }
}
