/*
 * Holds the camera screen's login and device-ability state. Setting a value on either private
 * MutableLiveData field makes the matching mapper run through switchMap, and the resulting
 * LiveData is exposed to observers. A received CAMERAPARA can then be flattened into a
 * DeviceAbility, and serial numbers can be shortened for display. Both setters use setValue, so
 * they must be called on the main thread.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import app.res.DataResource
import app.res.Event
import app.res.SettingConfig
import app.log.Logger
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepo
import hik.common.yyrj.businesscommon.login.deviceability.xmldao.CAMERAPARA

class CameraViewModel(
    internal val loginRepository: LoginRepository,
    internal val deviceAbilityRepo: DeviceAbilityRepo,
    private val settingConfig: SettingConfig
) : ViewModel() {

    @Suppress("MemberVisibilityCanBePrivate")
    private val disposables = CompositeDisposable()

    private val loginInfoField = MutableLiveData<LoginInfoModel>()

    var currentSerialNo: String = ""
        private set

    var deviceName: String = ""

    /**
     * switchMap calls LoginMapper's apply on each new login info value and drops the previous
     * inner LiveData. It does this only while this result has an active observer.
     */
    val loginInfoLiveData: LiveData<Event<DataResource<LoginInfoModel>>> =
        loginInfoField.switchMap(LoginMapper(this)::apply)

    private val channelInfoField = MutableLiveData<LoginInfoModel>()

    /**
     * Channel info follows the same pattern: each new value starts a fresh ability request through
     * CameraParamsMapper.
     */
    val cameraParamsLiveData: LiveData<Event<DataResource<CAMERAPARA>>> =
        channelInfoField.switchMap(CameraParamsMapper(this)::apply)


    fun setLoginInfo(loginInfoModel: LoginInfoModel) {
        loginInfoField.setValue(loginInfoModel)
    }

    fun setChannelInfo(loginInfoModel: LoginInfoModel) {
        channelInfoField.setValue(loginInfoModel)
    }


    //转换通道信息为设备属性哈
    fun toDeviceAbility(camerapara: CAMERAPARA): DeviceAbility {
        val brightnessLevel = camerapara.channelList.channelEntry.brightnessLevel
        val contrastLevel = camerapara.channelList.channelEntry.contrastLevel
        val digitalZoom = camerapara.channelList.channelEntry.digitalZoom
        // Optional sections become support flags by presence alone. Any non-null entry counts as
        // supported, whatever its contents.
        val isSupportGPSControl =
            camerapara.channelList.channelEntry.isSupportGPSControl != null
        val fuseMode = camerapara.channelList.channelEntry.fuseMode
        val paletteMode = camerapara.channelList.channelEntry.paletteMode
        val ffcParam = camerapara.channelList.channelEntry.ffcParam != null
        val laserConfig = camerapara.channelList.channelEntry.laserConfig != null
        val gearRange = camerapara.channelList.channelEntry.gearRange

        Logger.debug("gearRange", "gearRange $gearRange")

        // Arguments are positional, so their order must match the DeviceAbility constructor.
        return DeviceAbility(
            brightnessLevel,
            contrastLevel,
            digitalZoom,
            isSupportGPSControl,
            fuseMode,
            paletteMode,
            ffcParam,
            laserConfig,
            gearRange
        )
    }

    //只保留序列号后9位
    fun trimSerialNo(deviceSerialNo: String): String {
        // Strings of 9 or more characters keep their last 9. For example, ABC1234567890 (13 chars)
        // becomes 234567890 via substring(4). Shorter or empty input comes back unchanged.
        var myDeviceSerialNo = deviceSerialNo
        if (deviceSerialNo.length >= 9) {
            myDeviceSerialNo = deviceSerialNo.substring(deviceSerialNo.length - 9)
        }
        return myDeviceSerialNo
    }

    fun clear() {
        // clear disposes every Disposable added so far but leaves the container usable, unlike
        // dispose.
        disposables.clear()
    }

    companion object

}
