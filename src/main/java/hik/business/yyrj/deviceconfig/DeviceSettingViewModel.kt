/*
 * Holds the device settings screen's state as data-binding observables and turns user actions into
 * repository calls through trigger LiveData. Setting a trigger's value makes its switchMap start a
 * fresh repository call with the current userHandle and subDeviceIndex, so those fields must be
 * set before any trigger fires. Device removal and saving edit lists read from
 * SettingConfig.INSTANCE and assign them back after each change.
 */
package hik.business.yyrj.deviceconfig

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.res.Event
import app.res.SettingConfig
import app.log.Logger
import hik.common.yyrj.businesscommon.entry.DeviceInfo
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

class DeviceSettingViewModel(
    private val settingRepository: DeviceSettingRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    @get:JvmName("getIsLoading") val isLoading = ObservableBoolean(false) // 是否正在加载激光灯
    @get:JvmName("getIsLaserOpen") val isLaserOpen = ObservableBoolean(false) // 激光灯状态
    val deviceType: ObservableField<ThermalDeviceType> = ObservableField()
    val deviceModel: ObservableField<String> = ObservableField()
    val deviceAddress: ObservableField<String> = ObservableField()
    val deviceName: ObservableField<String> = ObservableField() // 设备名称
    /**
     * Stays -1 until the screen assigns a login handle; a trigger fired before that passes -1 to
     * the repository.
     */
    var userHandle: Int = -1
    var subDeviceIndex: Int = -1
    var serialNo: String = ""
    var password = ""
    private val logoutTrigger = MutableLiveData<Unit>() // 退出登录 trigger
    val laserOpenEvent = MutableLiveData<Event<Boolean>>() // 打开激光灯消息

    // 退出登录结果
    val logoutResult = logoutTrigger.switchMap {
        Logger.info(TAG, TAG + " userHandler:$userHandle")
        loginRepository.deviceLogout(userHandle)
    }

    /**
     * Keeps only the last 9 characters: "ABCDEFGHIJKL" becomes "DEFGHIJKL", while a serial shorter
     * than 9 is returned whole.
     */
    val serialNoTail: String
        get() {
            var serialNoTail = serialNo
            if (serialNoTail.length >= 9) {
                serialNoTail = serialNoTail.substring(serialNoTail.length - 9);
            }
            return serialNoTail
        }

    fun logout() {
        logoutTrigger.value = Unit
    }

    // 点击激光灯总开关
    fun onLaserOpenClick(view: View) {
        // Only emits a one-shot event; no repository call is made and the laser state is not
        // changed here.
        laserOpenEvent.value = Event(true)
    }

    private val detectLaserTrigger = MutableLiveData<Unit>()

    // 查询激光灯结果
    val detectLaserResult = detectLaserTrigger.switchMap {
        settingRepository.detectLaserState(userHandle, subDeviceIndex)
    }

    // 查询激光灯
    fun refreshLaserState() {
        // A query starts only while isLoading is true; otherwise this call does nothing.
        if (isLoading.get()) {
            detectLaserTrigger.value = Unit
        }
    }

    private val laserSwitchRequest = MutableLiveData<Boolean>()

    /**
     * The emitted value is ignored; the repository receives isLaserOpen as read when the switchMap
     * runs.
     */
    val switchLaserResult = laserSwitchRequest.switchMap { isOpenLaser ->
        settingRepository.switchLaserState(userHandle, subDeviceIndex, isLaserOpen.get())
    }

    fun requestSwitchLaser() {
        laserSwitchRequest.value = isLaserOpen.get()
    }

    fun removeDevice() {
        val logoutDevice =
            SettingConfig.INSTANCE.loggedOnDevices.filter { it.serialNo == serialNo }
        val devices = SettingConfig.INSTANCE.loggedOnDevices
        devices.removeAll(logoutDevice)
        SettingConfig.INSTANCE.loggedOnDevices = devices
    }

    fun saveDevice() {
        val deviceInfos = SettingConfig.INSTANCE.deviceListForName
        val newDeviceInfo = DeviceInfo()
        newDeviceInfo.serialNo = serialNo
        newDeviceInfo.deviceName = deviceName.get()
        Logger.debug(TAG, "serialNo:${newDeviceInfo.serialNo}")
        Logger.debug(TAG, "deviceName:${newDeviceInfo.deviceName}")
        val existedDeviceInfo =
            deviceInfos.find { it.serialNo == newDeviceInfo.serialNo }
        // Only the first entry with the same serial number is dropped, and the new entry is
        // appended at the end, so a renamed device moves to the end of the list.
        if (existedDeviceInfo != null) {
            deviceInfos.remove(existedDeviceInfo)
        }
        deviceInfos.add(newDeviceInfo)
        SettingConfig.INSTANCE.deviceListForName = deviceInfos
    }

    companion object {
        private const val TAG = "DeviceSettingViewModel"
    }

}
