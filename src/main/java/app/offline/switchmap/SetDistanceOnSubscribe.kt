/*
 * Changes only the measurement distance in the device's thermometry basic parameters, using a
 * read-modify-write. owner.getThermometryParams supplies a triple that is cast to the basic-param
 * struct, the config struct used for the read, and the condition array. GetSTDConfig command 3621
 * fills them, wDistance is replaced, and a new config struct sends the same basic-param and
 * condition memory back with SetSTDConfig command 3622. All other fields go back as the device
 * reported them. A failure in either call emits owner.buildError().
 */
package app.offline.switchmap

import app.log.Logger
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 设置测温距离订阅逻辑。
 * 读当前测温参数 → 修改 wDistance → 写回设备。
 */
internal class SetDistanceOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val channel: Int,
    private val distance: Float,
) : io.reactivex.CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        val param = owner.getThermometryParams()
        // These as casts throw ClassCastException if the triple holds other types.
        val basicparam =
            param.first as HCNetSDKByJNA.NET_DVR_THERMOMETRY_BASICPARAM
        val structStdConfig = param.second as HCNetSDKByJNA.NET_DVR_STD_CONFIG
        val condBAP = param.third as HCNetSDKByJNA.INT_ARRAY
        when (HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(
            channel,
            3621,
            structStdConfig.pointer
        )) {
            true -> {
                // read() pulls the SDK's output from native memory into the fields of each struct
                // before the edit.
                structStdConfig.read()
                basicparam.read()
                condBAP.read()
                // toInt truncates toward zero, and toShort keeps the low 16 bits. So 12.7f becomes
                // 12, and 40000f becomes -25536.
                basicparam.wDistance = distance.toInt().toShort()
                // write() must follow the edit, because the SDK reads the new distance from native
                // memory.
                basicparam.write()
                val structStdConfig2 =
                    HCNetSDKByJNA.NET_DVR_STD_CONFIG()
                // For the write, the basic params become the input buffer and no output buffer is
                // given. The condition buffer filled by the read is reused.
                structStdConfig2.lpOutBuffer = null
                structStdConfig2.dwInSize = basicparam.size()
                structStdConfig2.lpCondBuffer = condBAP.pointer
                structStdConfig2.dwCondSize = condBAP.size()
                structStdConfig2.lpInBuffer = basicparam.pointer
                structStdConfig2.write()
                when (HCNetSDKJNAInstance.getInstance().NET_DVR_SetSTDConfig(
                    channel,
                    3622, structStdConfig2.pointer
                )) {
                    true -> {
                        Logger.debug(
                            owner.tag, "setUiDistance setSTDConfig success"
                        )
                        emitter.onComplete()
                    }
                    else -> {
                        owner.logError("setUiDistance setSTDConfig ")
                        emitter.onError(owner.buildError())
                    }
                }
            }
            else -> {
                owner.logError("setUiDistance getSTDConfig")
                emitter.onError(owner.buildError())
            }
        }
    }
}
