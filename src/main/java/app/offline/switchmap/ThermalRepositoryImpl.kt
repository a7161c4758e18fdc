/*
 * Implements ThermalDeviceApi over the HCNetSDK through JNA. The internal load helpers fill a
 * ThermometryDevice from device configuration and return a success flag. The public API methods
 * wrap separate OnSubscribe classes in Single or Completable, so no native call runs until
 * subscription. Those classes get this repository so they can share tag, logError, buildError and
 * getThermometryParams. Every native call follows the same order: set dwsize, write() the structs
 * to native memory, point a NET_DVR_STD_CONFIG at them, call the SDK, then read() the results
 * back. Errors come from the SDK's last error code, which is fetched right after the call that
 * failed.
 */
package app.offline.switchmap

import app.error.ErrorCodeStatusException
import app.log.Logger
import app.thermal.model.ThermalMode
import app.thermal.model.ThermalPoint
import app.thermal.model.ThermometryDevice
import app.thermal.model.ThermometryPresetInfo
import app.thermal.model.ThermometryPresetInfoType
import app.thermal.model.ThermometryUnitType
import app.thermal.model.PseudoColor2
import app.thermal.model.toPseudoColor
import app.thermal.model.toThermometryUnit
import com.sun.jna.ptr.IntByReference
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import io.reactivex.Completable
import io.reactivex.Single

class ThermalRepositoryImpl constructor() : ThermalDeviceApi {
  /**
   * Log tag that the OnSubscribe classes also use, through repository.tag.
   */
  internal val tag: String = "HcNetSDKThermalRepositoryImpl"
  internal var userId = -1
  /**
   * Reads the device's temperature-measurement presets with command 3624. Each enabled frame-type
   * rule is appended to thermometryDevice.presetInfoArray. If the get fails, it logs the last
   * error and returns false. The list is appended to, not replaced, so a second call on the same
   * device adds the presets again.
   */
  internal fun loadPresetInfo(
    userId: Int,
    thermometryDevice: ThermometryDevice,
  ): Boolean {
    val presetInfo = HCNetSDKByJNA.NET_DVR_THERMOMETRY_PRESETINFO()
    // dwsize must hold the struct's own size before write() copies the Java fields into the native
    // memory that the SDK fills.
    presetInfo.dwsize = presetInfo.size()
    presetInfo.write()
    val cond = HCNetSDKByJNA.NET_DVR_THERMOMETRY_COND()
    cond.dwsize = cond.size()
    // The condition asks for channel 2.
    cond.dwChannel = 2
    cond.write()
    // NET_DVR_STD_CONFIG carries only pointers and sizes: output goes to presetInfo, the condition
    // comes from cond, and there is no input buffer for a get.
    val cfg = HCNetSDKByJNA.NET_DVR_STD_CONFIG()
    cfg.lpOutBuffer = presetInfo.pointer
    cfg.dwOutSize = presetInfo.size()
    cfg.lpInBuffer = null
    cfg.lpCondBuffer = cond.pointer
    cfg.dwCondSize = cond.size()
    // cfg is written after its pointers are set; otherwise the SDK would read the struct's earlier
    // native copy through cfg.pointer.
    cfg.write()
    return if (HCNetSDKJNAInstance.getInstance()
        .NET_DVR_GetSTDConfig(
          userId,
          3624,
          cfg.pointer
        )
    ) {
      // read() copies the SDK-filled native buffer into the Java fields; without it,
      // struPresetInfo would still hold its defaults.
      presetInfo.read()
      for (i in presetInfo.struPresetInfo.indices) {
        // Only slots with byEnabled exactly 1 are used. The array index i becomes presetIndex, so
        // a disabled slot leaves a gap in the indices instead of shifting later presets down.
        if (presetInfo.struPresetInfo[i].byEnabled.toInt() == 1) {
          val ruleCalibType =
            presetInfo.struPresetInfo[i].byRuleCalibType
          @Suppress("ControlFlowWithEmptyBody")
          when {
            // Calibration types other than 1 add nothing; only type 1 becomes a frame preset.
            ruleCalibType.toInt() == 0 -> {

              //不处理 画布、页面点
            }
            ruleCalibType.toInt() == 1 -> {
              val info =
                ThermometryPresetInfo(presetType = ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame).apply {
                  presetIndex = i
                  thermalRange =
                    mutableListOf<ThermalPoint>().apply {
                      // Only the first dwPointNum entries of struPos are read. For example,
                      // dwPointNum 4 gives four ThermalPoints built from fX and fY of struPos[0]
                      // through struPos[3].
                      for (pointIndex in 0 until presetInfo.struPresetInfo[i].struRegion
                          .dwPointNum) {
                        add(
                          ThermalPoint(
                            presetInfo.struPresetInfo[i].struRegion.struPos[pointIndex].fX,
                            presetInfo.struPresetInfo[i].struRegion.struPos[pointIndex].fY
                          )
                        )
                      }
                    }
                }
              info.presetIndex = i
              thermometryDevice.presetInfoArray.add(info)
            }
          }
        }
      }
      Logger.debug("presetInfoArray", "presetInfoArraySIze: " + thermometryDevice.presetInfoArray.size)
      true
    } else {
      logError("getThermometryPresetInfo getSTDConfig")
      false
    }
  }

  /**
   * Logs the label together with NET_DVR_GetLastError. Call it straight after the failing SDK call
   * so the code belongs to that call. The parameter shadows the tag field, which is why the log
   * uses this.tag.
   */
  internal fun logError(tag: String) {
    Logger.error(
      this.tag,
      tag + "-lastError: " + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
    )
  }

  /**
   * Reads the basic thermometry parameters with command 3621, using buffers from
   * getThermometryParams. It copies the display switches, emissivity, distance, environment
   * temperature and unit into thermometryDevice. On failure it logs the last error and returns
   * false.
   */
  internal fun loadBasicParam(
    userID: Int,
    thermometryDevice: ThermometryDevice,
  ): Boolean {
    Logger.debug(
      tag,
      "loadThermometryBasicParam() called with: userID = [ $userID ], " +
        "thermometryDevice = [ $thermometryDevice ]"
    )
    val temperatureBundle = getThermometryParams()
    val param = temperatureBundle.first
    val cfg = temperatureBundle.second
    val condition = temperatureBundle.third
    return if (HCNetSDKJNAInstance.getInstance()
        .NET_DVR_GetSTDConfig(
          userID,
          3621,
          cfg.pointer
        )
    ) {
      cfg.read()
      param.read()
      condition.read()
      // Each switch is true only when its byte is exactly 1; any other value reads as off.
      thermometryDevice.enableCenterTem = param.byDisplayCentreTemperatureEnabled.toInt() == 1
      thermometryDevice.enableHighTem = param.byDisplayMaxTemperatureEnabled.toInt() == 1
      thermometryDevice.enableLowTem = param.byDisplayMinTemperatureEnabled.toInt() == 1
      thermometryDevice.emissivity = param.fEmissivity
      // wDistance is an integer field on the device and is only widened to Float here.
      thermometryDevice.distance = param.wDistance.toFloat()
      thermometryDevice.environmentTemperature = param.iEnviroTemperature
      thermometryDevice.thermometryUnit =
        toThermometryUnit(param.byThermometryUnit.toInt())
      Logger.debug(tag, "getThermometryBasicParam success")
      true
    } else {
      logError("getThermometryBasicParam")
      false
    }
  }

  /**
   * DeviceInfoOnSubscribe runs against this repository for userId only when the Single is
   * subscribed.
   */
  override fun getAllDeviceInfo(userId: Int): Single<ThermometryDevice> {
    Logger.debug(tag, "getAllDeviceInfo before request")
    return Single.create(DeviceInfoOnSubscribe(this, userId))
  }

  /**
   * Wraps the SDK's current last error code and an optional message. Like logError, it has to run
   * before another SDK call replaces that code.
   */
  internal fun buildError(msg: String? = null): ErrorCodeStatusException {
    return ErrorCodeStatusException(HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError(), msg)
  }

  /**
   * Reads picture-in-picture settings with command 6768 and maps them to thermalMode. byPipMode 0
   * chooses visible light or PIP from byOverlapType 0 or 1; byPipMode 1 gives fuse and 2 gives
   * thermal. Any other value leaves thermalMode unchanged and still returns true.
   */
  internal fun loadIspCameraParam(
    userID: Int,
    thermometryDevice: ThermometryDevice,
  ): Boolean {
    val param = HCNetSDKByJNA.NET_DVR_THERMAL_PIP()
    param.dwsize = param.size()
    param.write()
    // A one-int condition holding 2, the same value that getThermometryParams uses.
    val condition = HCNetSDKByJNA.INT_ARRAY(1)
    condition.iValue[0] = 2
    condition.write()
    val cfg = HCNetSDKByJNA.NET_DVR_STD_CONFIG()
    cfg.lpOutBuffer = param.pointer
    cfg.dwOutSize = param.size()
    cfg.lpInBuffer = null
    cfg.lpCondBuffer = condition.pointer
    cfg.dwCondSize = condition.size()
    cfg.write()
    return if (HCNetSDKJNAInstance.getInstance()
        .NET_DVR_GetSTDConfig(userID, 6768, cfg.pointer)
    ) {
      cfg.read()
      param.read()
      when (param.byPipMode.toInt()) {
        0 -> {
          when (param.byOverlapType.toInt()) {
            0 -> thermometryDevice.thermalMode = ThermalMode.MODE_VISIBLE_LIGHT
            1 -> thermometryDevice.thermalMode = ThermalMode.MODE_PIP
          }
        }
        1 -> thermometryDevice.thermalMode = ThermalMode.MODE_FUSE
        2 -> thermometryDevice.thermalMode = ThermalMode.MODE_THERMAL
      }
      Logger.debug(tag, "getISPCameraParam success")
      true
    } else {
      logError("getISPCameraParam getSTDConfig")
      false
    }
  }

  /**
   * Builds the linked buffers for a 3621 get: the basic-param struct as output, a one-int
   * condition holding 2, and a STD_CONFIG pointing at both, all written to native memory. Callers
   * keep all three, read() them after the SDK call, and the setters reuse param and condition for
   * the following set call.
   */
  internal fun getThermometryParams(): Triple<HCNetSDKByJNA.NET_DVR_THERMOMETRY_BASICPARAM,
    HCNetSDKByJNA.NET_DVR_STD_CONFIG, HCNetSDKByJNA.INT_ARRAY> {
    val param = HCNetSDKByJNA.NET_DVR_THERMOMETRY_BASICPARAM()
    param.dwsize = param.size()
    param.write()
    val condition = HCNetSDKByJNA.INT_ARRAY(1)
    condition.iValue[0] = 2
    val cfg = HCNetSDKByJNA.NET_DVR_STD_CONFIG()
    cfg.lpOutBuffer = param.pointer
    cfg.dwOutSize = param.size()
    cfg.lpInBuffer = null
    cfg.lpCondBuffer = condition.pointer
    cfg.dwCondSize = condition.size()
    // condition is written once its value is set, and cfg last, after both of its pointers are in
    // place.
    condition.write()
    cfg.write()
    return Triple(param, cfg, condition)
  }

  override fun setupAlarm(
    userId: Int,
    messageBack: HCNetSDKByJNA.FMSGCallBack,
  ): Single<Boolean> {
    return Single.create(AlarmSetupOnSubscribe(this, messageBack, userId))
  }

  /**
   * Calls GetDVRConfig with command 3368 and 2 as the channel argument, passing the struct's
   * pointer and size directly instead of going through a STD_CONFIG. On success, byPaletteMode is
   * mapped through toPseudoColor into thermometryDevice.pseudoColor.
   */
  internal fun loadPseudoColor(
    userID: Int, thermometryDevice: ThermometryDevice
  ): Boolean {
    Logger.debug(tag, "loadPseudo() called with: userID = [ $userID ], "
      + "thermometryDevice = [ $thermometryDevice ]"
    )
    // There is no dwsize or write() before the call: the SDK fills the native memory, and read()
    // afterwards pulls it into the fields.
    val param = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
    val bytesReturned = IntByReference(0)
    return if (HCNetSDKJNAInstance.getInstance()
        .NET_DVR_GetDVRConfig(
          userID, 3368, 2, param.pointer,
          param.size(), bytesReturned
        )
    ) {
      Logger.debug(tag, "getPseudoColor success")
      param.read()
      thermometryDevice.pseudoColor =
        toPseudoColor(param.byPaletteMode.toInt())
      true
    } else {
      logError("setPseudoColor getDVRConfig")
      false
    }
  }

  override fun setDistance(userId: Int, distance: Float): Completable {
    return Completable.create(SetDistanceOnSubscribe(this, userId, distance))
  }

  override fun stopAlarm(
    userId: Int,
    startChannel: Int,
    channelCount: Int,
  ): Single<Boolean> {
    return Single.create(VoiceTalkStarter(userId))
  }

  /**
   * Hands the three display switches to ThermometrySwitcher, which applies them with a
   * read-modify-write of the basic parameters.
   */
  override fun setAlarmEnabled(
    userId: Int,
    showMinTemperature: Boolean,
    showMaxTemperature: Boolean,
    showCentreTemperature: Boolean,
  ): Completable {
    return Completable.create(
      ThermometrySwitcher(
        this, userId, showMinTemperature, showMaxTemperature, showCentreTemperature
      )
    )
  }

  override fun setEmissivity(userId: Int, emissivity: Float): Completable {
    return Completable.create(SetEmissivityOnSubscribe(this, userId, emissivity))
  }

  /**
   * Only the temperature unit changes, through ThermometryUnitEmitter's read-modify-write.
   */
  override fun setThermalConfig(
    userId: Int, thermometryUnit: ThermometryUnitType
  ): Completable {
    return Completable.create(ThermometryUnitEmitter(this, userId, thermometryUnit))
  }

  override fun setEnvTemperature(
    userId: Int, envTemperature: Int
  ): Completable {
    return Completable.create(SetEnvTemperatureOnSubscribe(this, userId, envTemperature))
  }

  override fun setPresetRules(
    userId: Int, temPresetInfos: List<ThermometryPresetInfo>
  ): Completable {
    return Completable.create(PresetInfoOnSubscribe(this, temPresetInfos, userId))
  }

  override fun setPipMode(userId: Int, thermalMode: ThermalMode): Completable {
    return Completable.create(SetPipModeOnSubscribe(this, thermalMode, userId))
  }

  override fun setPseudoColorMode(userId: Int, pseudoColor: PseudoColor2): Completable {
    return Completable.create(SetPseudoColorOnSubscribe(this, userId, pseudoColor))
  }

  override fun manualFfc(userId: Int): Single<Boolean> {
    return Single.create(ManualFfcOnSubscribe(this, userId))
  }

  /**
   * Login is the one operation that does not get this repository; LoginInfoOnSubscribe works only
   * from the login model and the DDNS flag.
   */
  override fun login(loginInfoModel: LoginInfoModel, enableDdns: Boolean): Single<String> {
    return Single.create(LoginInfoOnSubscribe(loginInfoModel, enableDdns))
  }

  override fun startAlarm(
    userId: Int,
    startChannel: Int,
    channelCount: Int,
  ):
    Single<Boolean> {
    return Single.create(VoiceTalkStopper(this))
  }

}
