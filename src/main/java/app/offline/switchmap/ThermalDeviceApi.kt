/*
 * Declares the remote operations on a thermal measurement device: login, a full parameter read,
 * single-field thermometry writes, preset rules, display modes, alarms and manual calibration.
 * Operations that produce a value return a Single. Write-only settings return a Completable, so
 * callers learn only whether the operation completed or failed. The channel argument is passed to
 * every per-device operation. setupAlarm takes the SDK's FMSGCallBack type directly, so alarm
 * messages arrive through that callback rather than through the returned Single.
 */
package app.offline.switchmap

import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import app.thermal.model.PseudoColor2
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryDevice
import app.thermal.model.ThermometryPresetInfo
import app.thermal.model.ThermometryUnitType
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

/**
 * 红外测温设备远程配置接口：登录、测温参数读写、报警布防及手动快校。
 */
interface ThermalDeviceApi {
    /** 按登录信息发起请求，返回字符串结果 */
    fun login(loginInfo: LoginInfoModel, enableModelCache: Boolean): io.reactivex.Single<String>

    /** 读取设备全量测温信息 */
    fun getAllDeviceInfo(channel: Int): io.reactivex.Single<ThermometryDevice>

    /** 设置测温距离（写 THERMOMETRY_BASICPARAM.wDistance） */
    fun setDistance(channel: Int, distance: Float): io.reactivex.Completable

    /** 设置辐射率（写 fEmissivity） */
    fun setEmissivity(channel: Int, emissivity: Float): io.reactivex.Completable

    /** 设置环境温度（写 iEnviroTemperature） */
    fun setEnvTemperature(channel: Int, envTemperature: Int): io.reactivex.Completable

    /** 保存预置条（NET_DVR_THERMOMETRY_PRESETINFO） */
    fun setPresetRules(channel: Int, presetRules: List<ThermometryPresetInfo>): io.reactivex.Completable

    /** 保存单位设置 */
    fun setThermalConfig(channel: Int, unit: ThermometryUnitType): io.reactivex.Completable

    /** 保存配置模式（NET_DVR_THERMAL_PIP） */
    fun setPipMode(channel: Int, mode: ThermalMode): io.reactivex.Completable

    /** 设置伪彩模式（NET_DVR_CAMERAPARAMCFG_EX.byPaletteMode） */
    fun setPseudoColorMode(channel: Int, colorMode: PseudoColor2): io.reactivex.Completable

    /** 启动/停止告警 */
    fun startAlarm(channel: Int, forceRefresh: Int, alarmLevel: Int): io.reactivex.Single<Boolean>

    /**
     * Counterpart of startAlarm, with the same three arguments and the same Single<Boolean>
     * result.
     */
    fun stopAlarm(channel: Int, forceRefresh: Int, alarmLevel: Int): io.reactivex.Single<Boolean>

    /** 手动执行快速校准（NET_DVR_RemoteControl 3411） */
    fun manualFfc(channel: Int): io.reactivex.Single<Boolean>

    /** 开/关报警 */
    fun setAlarmEnabled(channel: Int, enableLevel1: Boolean, enableLevel2: Boolean, forceRefresh: Boolean): io.reactivex.Completable

    /** 设置报警监听和布防（SetDVRMessageCallBack + SetupAlarmChan） */
    fun setupAlarm(channel: Int, callback: HCNetSDKByJNA.FMSGCallBack): io.reactivex.Single<Boolean>
}
