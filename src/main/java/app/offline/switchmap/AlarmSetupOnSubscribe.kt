/*
 * Registers a DVR message callback with the SDK and then opens an alarm channel, reporting the
 * outcome through an RxJava Single<Boolean>. The value returned by NET_DVR_SetupAlarmChan_V41 is
 * stored in owner.userId on every subscribe, so after a failed setup the owner holds the negative
 * value. Success emits true, and failure emits an error built from the SDK's last error code.
 */
package app.offline.switchmap

import app.log.Logger
import com.hikvision.netsdk.HCNetSDK
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 注册红外告警监听 + 布防订阅逻辑。
 * 注册 DVR 消息回调（SetDVRMessageCallBack_V30）后，布防报警通道（SetupAlarmChan_V41），
 * 将布防返回的句柄保存到 owner，布防失败调用 onError。
 */
internal class AlarmSetupOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val callback: HCNetSDKByJNA.FMSGCallBack,
    private val channel: Int,
) :
    io.reactivex.SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Boolean>) {
        // A failed registration is only logged, and the alarm channel setup below still runs.
        val successCallBack = HCNetSDKJNAInstance.getInstance()
            .NET_DVR_SetDVRMessageCallBack_V30(callback, null)
        if (!successCallBack) {
            Logger.error(
                owner.tag, "NET_DVR_SetDVRMessageCallBack_V30 failed:" +
                        HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
            )
        } else {
            Logger.error(
                owner.tag,
                "NET_DVR_SetDVRMessageCallBack_V30 success"
            )
        }
        val struAlarmParam =
            HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM()
        // dwSize has to be set before write(). write() copies the Kotlin fields into native
        // memory, and the SDK reads from that memory through the pointer.
        struAlarmParam.dwSize = struAlarmParam.size()
        // byAlarmInfoType is set explicitly to 0 in the struct that is passed to the setup call.
        struAlarmParam.byAlarmInfoType = 0
        struAlarmParam.write()
        owner.userId =
            (HCNetSDKJNAInstance.getInstance()
                .NET_DVR_SetupAlarmChan_V41(channel, struAlarmParam.pointer))
        // A handle of 0 or more counts as success. A negative handle leads to onError.
        if (owner.userId >= 0) {
            Logger.info(owner.tag, "NET_DVR_SetupAlarmChan_V41 succeed!")
            emitter.onSuccess(true)
        } else {
            Logger.error(
                owner.tag,
                "NET_DVR_CloseAlarmChan_V30 failed! error:" + HCNetSDK.getInstance()
                    .NET_DVR_GetLastError()
            )
            emitter.onError(Throwable("NET_DVR_CloseAlarmChan_V30 failed! error:" + HCNetSDK.getInstance()
                .NET_DVR_GetLastError()))
        }
    }
}
