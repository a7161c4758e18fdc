/*
 * Applies the min, max and centre temperature display switches to the device when subscribed. It
 * reads the current basic parameters with command 3621 through the repository's shared buffers.
 * Only the special-point mask and the display-enable bytes are changed before the whole struct
 * goes back with command 3622, so every other setting keeps its device value. If either call
 * fails, it logs and emits an error carrying the SDK's last error code.
 */
package app.offline.switchmap

import app.log.Logger
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class ThermometrySwitcher constructor(
  private val repository: ThermalRepositoryImpl,
  private val userId: Int,
  private val showMinTemperature: Boolean,
  private val showMaxTemperature: Boolean,
  private val showCentreTemperature: Boolean,
) : CompletableOnSubscribe {
  override fun subscribe(it: CompletableEmitter) {
    // A disposed subscriber gets no signal, and the device is left untouched.
    if (it.isDisposed) {
      Logger.error(repository.tag, "switchThermometry isDisposed")
      return
    }

    val bundle = repository.getThermometryParams()
    val param = bundle.first
    val cfg = bundle.second
    val condition = bundle.third
    if (HCNetSDKJNAInstance.getInstance()
        .NET_DVR_GetSTDConfig(
          userId,
          3621,
          cfg.pointer
        )
    ) {
      cfg.read()
      param.read()
      condition.read()
      // The mask is cleared first so that switches turned off drop out. For example, min and
      // centre on gives 0x04 or 0x01 = 0x05.
      param.bySpecialPointThermType = 0
      if (showMinTemperature) {
        param.bySpecialPointThermType =
          (param.bySpecialPointThermType.toInt() or 0x04).toByte() //低温点温度信息
      }
      if (showMaxTemperature) {
        param.bySpecialPointThermType =
          (param.bySpecialPointThermType.toInt() or 0x02).toByte() //高温点温度信息
      }
      if (showCentreTemperature) {
        param.bySpecialPointThermType =
          (param.bySpecialPointThermType.toInt() or 0x01).toByte() //中心点温度信息
      }
      param.byDisplayMinTemperatureEnabled = if (showMinTemperature) 1 else 0
      param.byDisplayMaxTemperatureEnabled = if (showMaxTemperature) 1 else 0
      param.byDisplayCentreTemperatureEnabled =
        if (showCentreTemperature) 1 else 0
      // The changes must reach native memory before the set call, because the SDK reads the struct
      // through its pointer.
      param.write()
      // The set reuses the condition buffer from the get. param becomes the input buffer, and
      // there is no output buffer.
      val setCfg = HCNetSDKByJNA.NET_DVR_STD_CONFIG()
      setCfg.lpOutBuffer = null
      setCfg.dwInSize = param.size()
      setCfg.lpCondBuffer = condition.pointer
      setCfg.dwCondSize = condition.size()
      setCfg.lpInBuffer = param.pointer
      setCfg.write()
      if (HCNetSDKJNAInstance.getInstance()
          .NET_DVR_SetSTDConfig(
            userId,
            3622,
            setCfg.pointer
          )
      ) {
        Logger.debug(repository.tag, "switchThermometry setSTDConfig success")
        it.onComplete()
      } else {
        repository.logError("switchThermometry setSTDConfig ")
        it.onError(repository.buildError())
      }
    } else {
      repository.logError("switchThermometry getSTDConfig")
      it.onError(repository.buildError())
    }
  }
}
