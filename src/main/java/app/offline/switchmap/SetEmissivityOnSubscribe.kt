/*
 * Changes only the emissivity in the device's thermometry basic parameters with a
 * read-modify-write. owner.getThermometryParams supplies a triple that is cast to the basic-param
 * struct, the config struct for the read, and the condition array. NET_DVR_GetSTDConfig command
 * 3621 fills them, fEmissivity is replaced, and a new config struct writes the same basic-param
 * and condition memory back through NET_DVR_SetSTDConfig command 3622. Every other field goes back
 * unchanged. A failure in either call emits owner.buildError().
 */
package app.offline.switchmap

import app.log.Logger
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 设置辐射率订阅逻辑。
 * 读当前测温参数 → 修改 fEmissivity → 写回设备。
 */
internal class SetEmissivityOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val channel: Int,
    private val emissivity: Float,
) : io.reactivex.CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        // A disposed emitter returns before any SDK call, and no signal is sent.
        if (emitter.isDisposed) {
            Logger.error(owner.tag, "setUiEmissivity isDisposed")
            return
        }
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
                // read() loads what the SDK wrote into native memory into the fields, so the edit
                // starts from the device's current values.
                structStdConfig.read()
                basicparam.read()
                condBAP.read()
                // The float is stored as given, with no conversion or range check here.
                basicparam.fEmissivity = emissivity
                basicparam.write()
                val structStdConfig2 =
                    HCNetSDKByJNA.NET_DVR_STD_CONFIG()
                // The second config struct makes the basic params the input buffer and gives no
                // output buffer. It reuses the condition buffer from the read.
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
                            owner.tag, "setUiEmissivity setSTDConfig success"
                        )
                        emitter.onComplete()
                    }
                    else -> {
                        owner.logError("setUiEmissivity setSTDConfig ")
                        emitter.onError(owner.buildError())
                    }
                }
            }
            else -> {
                owner.logError("setUiEmissivity getSTDConfig")
                emitter.onError(owner.buildError())
            }
        }
    }
}
