/*
 * Writes the device's picture-in-picture mode without reading it first. A NET_DVR_THERMAL_PIP
 * struct is built from the requested ThermalMode with byEnable set to 1, then sent with
 * NET_DVR_SetSTDConfig command 6769. Fields not set here go out at the struct's initial values.
 * Success completes the Completable, and failure emits owner.buildError().
 */
package app.offline.switchmap

import app.log.Logger
import app.thermal.model.ThermalMode
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 设置画中画模式订阅逻辑。
 * 配置 NET_DVR_THERMAL_PIP 结构体（visible/IR/fusion/overlap），写回设备。
 */
internal class SetPipModeOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val pipMode: ThermalMode,
    private val channel: Int,
) : io.reactivex.CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        val pip = HCNetSDKByJNA.NET_DVR_THERMAL_PIP()
        pip.dwsize = pip.size()
        pip.byEnable = 1
        // MODE_THERMAL maps to byPipMode 2 and MODE_FUSE maps to 1. MODE_PIP and
        // MODE_VISIBLE_LIGHT both use byPipMode 0 and differ only in byOverlapType, 1 versus 0.
        // Any other mode leaves both fields at their initial values, and the write is still sent.
        when (pipMode) {
            ThermalMode.MODE_THERMAL -> pip.byPipMode =
                2
            ThermalMode.MODE_FUSE -> pip.byPipMode =
                1
            ThermalMode.MODE_PIP -> {
                pip.byPipMode = 0
                pip.byOverlapType = 1
            }
            ThermalMode.MODE_VISIBLE_LIGHT -> {
                pip.byPipMode = 0
                pip.byOverlapType = 0
            }
            else -> {}
        }
        // write() copies the chosen fields into native memory before the pointer is handed to the
        // SDK.
        pip.write()
        // The condition is a one-element int array holding 2, written to native memory before its
        // pointer is used.
        val condBAP = HCNetSDKByJNA.INT_ARRAY(1)
        condBAP.iValue[0] = 2
        condBAP.write()
        val structStdConfig =
            HCNetSDKByJNA.NET_DVR_STD_CONFIG()
        // Because this is a write, the struct is the input buffer and there is no output buffer.
        structStdConfig.lpOutBuffer = null
        structStdConfig.lpInBuffer = pip.pointer
        structStdConfig.dwInSize = pip.size()
        structStdConfig.lpCondBuffer = condBAP.pointer
        structStdConfig.dwCondSize = condBAP.size()
        structStdConfig.write()
        val stateSpecCfg2 = HCNetSDKJNAInstance.getInstance().NET_DVR_SetSTDConfig(
            channel,
            6769,
            structStdConfig.pointer
        )
        when (stateSpecCfg2) {
            true -> {
                emitter.onComplete()
                Logger.debug(
                    owner.tag,
                    "setISPCameraParam success"
                )
            }
            else -> {
                emitter.onError(owner.buildError())
                owner.logError("setISPCameraParam getSTDConfig")
            }
        }
    }
}
