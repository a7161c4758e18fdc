/*
 * Builds this module's view models and gives each one the dependencies it needs. One factory is
 * created lazily per process. It holds the application, an update repository and a login
 * repository that share AsyncTask's thread pool, and SettingConfig.INSTANCE, so every view model
 * it makes shares these objects.
 */
package hik.business.yyrj.hikthermaldeviceconfig

import android.annotation.SuppressLint
import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res.SettingConfig
import hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel
import hik.business.yyrj.hikthermaldeviceconfig.devicesetting.FirmwareUpdateViewModel
import hik.business.yyrj.hikthermaldeviceconfig.thermaldownload.DownloadViewModel
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateRepository
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateRepositoryImpl
import hik.common.yyrj.businesscommon.deviceupdate.DeviceUpdateInfoViewModel
import hik.common.yyrj.businesscommon.login.LoginRepository

class ViewModelFactory private constructor(
        private val application: Application,
        private val thermalUpdateSource: UpdateRepository,
        private val loginRepository: LoginRepository,
        private val deviceUpdateRepository: SettingConfig
) : ViewModelProvider.NewInstanceFactory() {


    companion object {
        /**
         * The factory keeps only the Application, which lives as long as the process, so the
         * static field holds no activity.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ViewModelFactory? = null

        fun getInstance(application: Application): ViewModelFactory =
                instance ?: synchronized(ViewModelFactory::class.java) {
                    val executor = AsyncTask.THREAD_POOL_EXECUTOR
                    instance ?: ViewModelFactory(
                            application,
                            UpdateRepositoryImpl(executor),
                            LoginRepository(executor),
                            SettingConfig.INSTANCE
                    ).also { instance = it }
                }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Checks run in order and the first match wins. isAssignableFrom is true for the class
        // itself or any supertype, so asking for plain ViewModel returns a
        // DeviceUpdateInfoViewModel.
        if (modelClass.isAssignableFrom(DeviceUpdateInfoViewModel::class.java)) {
            return DeviceUpdateInfoViewModel() as T
        }
        if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
            return DownloadViewModel() as T
        }

        if (modelClass.isAssignableFrom(FirmwareUpdateViewModel::class.java)) {
            return FirmwareUpdateViewModel(thermalUpdateSource, deviceUpdateRepository, application) as T
        }

        if (modelClass.isAssignableFrom(DeviceSettingViewModel::class.java)) {
            return DeviceSettingViewModel(loginRepository) as T

        }

        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
