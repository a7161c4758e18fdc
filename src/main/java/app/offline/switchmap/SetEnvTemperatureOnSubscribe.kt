/*
 * Changes only the environment temperature in the device's thermometry basic parameters with a
 * read-modify-write. owner.getThermometryParams provides a triple that is cast to the basic-param
 * struct, the config struct for the read, and the condition array. NET_DVR_GetSTDConfig command
 * 3621 fills them, iEnviroTemperature is replaced, and NET_DVR_SetSTDConfig command 3622 sends the
 * struct back through a new config struct. All other fields keep the values the device reported. A
 * failure in either call emits owner.buildError().
 */
package app.offline.switchmap

import app.log.Logger
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 设置环境温度订阅逻辑。
 * 读当前测温参数 → 修改 iEnviroTemperature → 写回设备。
 */
internal class SetEnvTemperatureOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val channel: Int,
    private val envTemperature: Int,
) : io.reactivex.CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        val param = owner.getThermometryParams()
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
                // read() copies the SDK's reply from native memory into the fields before the
                // single field is changed.
                structStdConfig.read()
                basicparam.read()
                condBAP.read()
                // The Int is assigned directly, with no conversion or range check.
                basicparam.iEnviroTemperature = envTemperature
                // write() is needed so that the new value reaches the native memory the SDK reads.
                basicparam.write()
                val structStdConfig2 =
                    HCNetSDKByJNA.NET_DVR_STD_CONFIG()
                // For the write, the basic params are the input buffer and the output buffer is
                // null. The condition buffer filled by the read is reused.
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
                            owner.tag, "setEnvironmentTemperature setSTDConfig success"
                        )
                        emitter.onComplete()
                    }
                    else -> {
                        owner.logError("setEnvironmentTemperature setSTDConfig ")
                        emitter.onError(owner.buildError())
                    }
                }
            }
            else -> {
                owner.logError("setEnvironmentTemperature getSTDConfig")
                emitter.onError(owner.buildError())
            }
        }
    }
}
