/*
 * Supplies DeviceSettingViewModel instances from one factory shared across the process.
 * getInstance creates the factory once under double-checked locking. It gives the factory a
 * LoginRepository and a DeviceSettingRepository, both running on AsyncTask.THREAD_POOL_EXECUTOR.
 * Every view model it creates then shares those two repositories, and the Application passed on
 * later calls is ignored.
 */
package hik.business.yyrj.deviceconfig

import android.annotation.SuppressLint
import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hik.common.yyrj.businesscommon.login.LoginRepository

class DeviceConfigViewModelFactory private constructor(
    private val application: Application,
    private val loginRepository: LoginRepository,
    private val configRepository: DeviceSettingRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Any class other than DeviceSettingViewModel or one of its supertypes throws
     * IllegalArgumentException. The cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {


            modelClass.isAssignableFrom(DeviceSettingViewModel::class.java) ->
                DeviceSettingViewModel(configRepository, loginRepository)

            else ->
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: DeviceConfigViewModelFactory? = null

        fun getInstance(application: Application): DeviceConfigViewModelFactory {
            return INSTANCE ?: synchronized(DeviceConfigViewModelFactory::class.java) {
                INSTANCE ?: DeviceConfigViewModelFactory(
                    application,
                    LoginRepository(AsyncTask.THREAD_POOL_EXECUTOR),
                    DeviceSettingRepository(AsyncTask.THREAD_POOL_EXECUTOR)
                )
                    .also { INSTANCE = it }
            }
        }
    }

}
