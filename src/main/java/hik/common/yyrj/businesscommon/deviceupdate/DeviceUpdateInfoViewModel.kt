/*
 * Drives firmware-update checks through LiveData triggers. Each public call sets a
 * MutableLiveData, and switchMap turns the value into a repository LiveData. Queries therefore run
 * only while observed, and a new trigger replaces the previous source. getUpdateInfos builds one
 * request per device stored in SettingConfig. updateLocalList merges the returned packages into
 * that stored list and saves it back.
 */
package hik.common.yyrj.businesscommon.deviceupdate

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.res.DataResource
import app.res.Event
import app.res.SettingConfig
import hik.common.yyrj.businesscommon.deviceupdate.data.CheckUpdateRepositoryImpl
import hik.common.yyrj.businesscommon.deviceupdate.data.PackageInfo
import hik.common.yyrj.businesscommon.deviceupdate.data.UpdateRequestModel
import hik.common.yyrj.businesscommon.entry.LocalDeviceUpdateInfo
import java.util.Locale

class DeviceUpdateInfoViewModel(
    val checkUpdateRepositoryImpl: CheckUpdateRepositoryImpl = CheckUpdateRepositoryImpl(AsyncTask.THREAD_POOL_EXECUTOR),
    val settingConfig: SettingConfig = SettingConfig.getLazyInstance()) :
    ViewModel() {

    /**
     * Stays at its default of true until getUpdateInfos reads a locale.
     */
    var isCurrentPhoneLanguageCN = true
    companion object {
        const val TAG = "DeviceUpdateInfoViewModel"
        /**
         * The same fixed client id goes into every update request.
         */
        const val RANDOM_SERIAL_NO = "517677910"
    }

    private val _getUpdateInfo = MutableLiveData<List<UpdateRequestModel>>()
    val updateInfoList: LiveData<Event<DataResource<List<PackageInfo>>>> = _getUpdateInfo.switchMap {
        checkUpdateRepositoryImpl.checkUpdateList(it)
    }

    private val _getCurrentDeviceUpdateInfo = MutableLiveData<UpdateRequestModel>()
    val getCurrentDeviceUpdateInfo= _getCurrentDeviceUpdateInfo.switchMap {
        checkUpdateRepositoryImpl.checkCurrentDeviceUpdateInfo(it)
    }

    private val _checkConnectionWithHost = MutableLiveData<Unit>()

    fun checkConnectionWithHost() {
        // LiveData dispatches each setValue, even an equal Unit, so every call re-runs the host
        // check.
        _checkConnectionWithHost.value = Unit
    }

    val couldConnectToDownloadHost = _checkConnectionWithHost.switchMap {
        checkUpdateRepositoryImpl.checkConnectionWithHost()
    }

    fun getCurrentOnlineDeviceUpdateInfo(updateRequestModel: UpdateRequestModel) {
        _getCurrentDeviceUpdateInfo.value = updateRequestModel
    }

    fun getUpdateInfos(locale: Locale) {
        // Case-insensitive, so country "CN" gives true, while "US" or an empty country gives
        // false.
        isCurrentPhoneLanguageCN = locale.country.contains("cn", true)
        val clientId = RANDOM_SERIAL_NO
        val updateRequestModels = settingConfig.getDeviceUpdateList().map {
            UpdateRequestModel(it.firmcode, isCurrentPhoneLanguageCN, clientId)
        }
        // With nothing stored, no request is posted and updateInfoList does not emit.
        if (updateRequestModels.isEmpty()){
            return
        }
        _getUpdateInfo.value = updateRequestModels
    }

    /**
     * Returns the saved list in every case. If storage is empty, every package is appended.
     * Otherwise, stored entries with a matching firmcode take the package's version, md5 and
     * serverUrl, and unmatched packages are dropped. For example, stored A,B with packages B,C
     * updates only B.
     */
    fun updateLocalList(packInfoList: List<PackageInfo>): List<LocalDeviceUpdateInfo>? {
        val localDeviceUpdateList = settingConfig.getDeviceUpdateList()
        if (localDeviceUpdateList.isEmpty()){
            packInfoList.filterNotNull().forEach {
                localDeviceUpdateList.add(convertPackInfoToLocalUpdateDeviceInfo(it))
            }
        } else {
            packInfoList.filterNotNull().forEach {
                val listInfo = convertPackInfoToLocalUpdateDeviceInfo(it)
                localDeviceUpdateList.forEachIndexed { index, localDeviceUpdateInfo ->
                    if (localDeviceUpdateInfo.firmcode == listInfo.firmcode) {
                        localDeviceUpdateInfo.version = listInfo.version
                        localDeviceUpdateInfo.md5 = listInfo.md5
                        localDeviceUpdateInfo.serverUrl = listInfo.serverUrl
                        localDeviceUpdateList[index] = localDeviceUpdateInfo
                    }
                }
            }
        }
        // The list is written back even when no entry changed.
        settingConfig.setDeviceUpdateList(localDeviceUpdateList)
        return localDeviceUpdateList
    }

    private fun convertPackInfoToLocalUpdateDeviceInfo(packageInfo: PackageInfo): LocalDeviceUpdateInfo {
        return LocalDeviceUpdateInfo(packageInfo.md5,
            packageInfo.devType,
            packageInfo.firmwareCode,
            packageInfo.language,
            "",
            packageInfo.packageUrl,
            packageInfo.version)
    }

    /**
     * Reads the stored list directly without any repository call.
     */
    fun getLocalUpdateDeviceList(): MutableList<LocalDeviceUpdateInfo> {
        return settingConfig.getDeviceUpdateList()
    }
}
