/*
 * Changes the device's temperature unit when subscribed. It reads the basic parameters with
 * command 3621, replaces byThermometryUnit with the enum's value, and writes the struct back with
 * 3622. Reading first keeps every other basic parameter at its device value. Each failed call logs
 * and emits an error built from the SDK's last error code.
 */
package app.offline.switchmap

import app.log.Logger
import app.thermal.model.ThermometryUnitType
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class ThermometryUnitEmitter constructor(
  private val repository: ThermalRepositoryImpl,
  private val userId: Int,
  private val thermometryUnit: ThermometryUnitType,
) : CompletableOnSubscribe {
  /**
   * Unlike ThermometrySwitcher, this does not check isDisposed, so the device calls run even for a
   * disposed subscriber.
   */
  override fun subscribe(it: CompletableEmitter) {
    val temperatureBundle = repository.getThermometryParams()
    val param = temperatureBundle.first
    val cfg = temperatureBundle.second
    val condition = temperatureBundle.third
    if (HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(
        userId, 3621, cfg.pointer
      )
    ) {
      cfg.read()
      param.read()
      condition.read()
      // Stored as a byte in the same field that loadBasicParam turns back into a unit with
      // toThermometryUnit.
      param.byThermometryUnit = thermometryUnit.value.toByte()
      param.write()
      val setCfg = HCNetSDKByJNA.NET_DVR_STD_CONFIG()
      setCfg.lpOutBuffer = null
      setCfg.dwInSize = param.size()
      setCfg.lpCondBuffer = condition.pointer
      setCfg.dwCondSize = condition.size()
      setCfg.lpInBuffer = param.pointer
      setCfg.write()
      if (HCNetSDKJNAInstance.getInstance().NET_DVR_SetSTDConfig(
          userId, 3622, setCfg.pointer
        )
      ) {
        Logger.debug(repository.tag, "setThermometryUnit setSTDConfig success")
        it.onComplete()
      } else {
        repository.logError("setThermometryUnit setSTDConfig ")
        it.onError(repository.buildError())
      }
    } else {
      repository.logError("setThermometryUnit getSTDConfig")
      it.onError(repository.buildError())
    }
  }
}
