/*
 * Holds one thermal device's settings-screen state and turns one-shot calls into LiveData. logout
 * and triggerLogin post private Unit events, and switchMap maps them onto the repository's logout
 * and login streams. Callers fill in fields such as serialNo, channelIndex and loginInfoModel, and
 * these are read only when those events fire. It also edits shared lists in
 * SettingConfig.INSTANCE, removing logged-on entries or replacing the stored name for the current
 * serial number.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.res.Event
import app.res.SettingConfig
import app.log.Logger
import hik.common.yyrj.businesscommon.entry.DeviceInfo
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.SADPDevice
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

class DeviceSettingViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    val ipAddress = ObservableField<String>()
    val port = ObservableField<String>()
    val deviceName = ObservableField<String>()
    /**
     * lateinit: must be assigned before triggerLogin while loginLiveData is observed, or the
     * switchMap lambda throws UninitializedPropertyAccessException.
     */
    lateinit var loginInfoModel: LoginInfoModel
    private val deviceType = ObservableField<ThermalDeviceType>()
    private val logoutEvent = MutableLiveData<Unit>()
    val loginState = MutableLiveData<Event<Boolean>>()
    /**
     * Stays -1 until set; logout sends whatever value is held when the event fires.
     */
    var channelIndex = -1
    var deviceIndex = -1
    var serialNo = ""
    var password = ""
    /**
     * Starts true; LoginResultHandler sets it on success or error, and LoginDialogHandler reads it
     * to choose between the upgrade and switch-network dialogs.
     */
    var enabled = true

    private val loginEvent = MutableLiveData<Unit>()

    val loginLiveData = loginEvent.switchMap {
        loginRepository.loginDevice(loginInfoModel)
    }

    val logoutLiveData = logoutEvent.switchMap {
        Logger.info(TAG, "DeviceSettingViewModel userHandler:$channelIndex")
        loginRepository.deviceLogout(channelIndex)
    }

    // Last 9 characters of the serial number
    val shortSerialNo: String
        get() {
            var temp = serialNo
            // Example: an 11-character serial keeps indexes 2 to 10; a serial shorter than nine
            // characters is returned unchanged.
            if (temp.length >= 9) {
                temp = temp.substring(temp.length - 9)
            }
            return temp
        }

    fun logout() {
        logoutEvent.value = Unit
    }

    fun triggerLogin() {
        loginEvent.value = Unit
    }

    fun onLoginClick(view: View) {
        loginState.value = Event(true)
    }

    fun removeSadpDevices() {
        // Matches are collected first so the list is not modified while it is being iterated.
        val tempList = arrayListOf<SADPDevice>()
        SettingConfig.INSTANCE.loggedOnDevices.forEach {
            if (it.serialNo == serialNo) {
                tempList.add(it)
            }
        }
        val arrayList = SettingConfig.INSTANCE.loggedOnDevices
        arrayList.removeAll(tempList)
        // Every entry with the same serial is removed, then the edited list is reassigned to the
        // setting.
        SettingConfig.INSTANCE.loggedOnDevices = arrayList
    }

    fun saveDeviceInfo() {
        val deviceNameList = SettingConfig.INSTANCE.deviceListForName
        var delDeviceInfo: DeviceInfo? = null

        val deviceInfo = DeviceInfo()
        deviceInfo.serialNo = serialNo
        deviceInfo.deviceName = deviceName.get()
        Logger.debug(TAG, "serialNo:" + deviceInfo.serialNo)
        Logger.debug(TAG, "deviceName:" + deviceInfo.deviceName)

        // Only the first entry with a matching serial is removed, and the new entry is appended,
        // so the renamed device ends up last in the list.
        for (info in deviceNameList) {
            if (deviceInfo.serialNo == info.serialNo) {
                delDeviceInfo = info
                break
            }
        }

        delDeviceInfo?.let { deviceNameList.remove(it) }

        deviceNameList.add(deviceInfo)
        SettingConfig.INSTANCE.deviceListForName = deviceNameList
    }

    val upgradeEvent = MutableLiveData<Event<Unit>>()

    fun deviceInfoList() = SettingConfig.INSTANCE.deviceUpdateList

    fun startUpgrade() {
        upgradeEvent.value = Event(Unit)
    }

    companion object {
        const val TAG = "DeviceSettingViewModel"
    }
}
