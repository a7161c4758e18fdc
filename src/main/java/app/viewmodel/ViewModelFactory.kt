/*
 * A single factory for the whole process that builds view models from one shared set of
 * repositories. getInstance creates the instance lazily with double-checked locking. It wires an
 * offline repository, a thermal device API, a session repository and a login repository that runs
 * on AsyncTask's shared thread pool. create matches the requested class against the known view
 * models, passes each only the dependencies it needs, and throws IllegalArgumentException for any
 * other class.
 */
package app.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.thermal.offline.OfflineRepository
import app.thermal.offline.OfflineRepositoryImpl
import app.offline.switchmap.ThermalDeviceApi
import app.offline.switchmap.ThermalRepositoryImpl
import app.offline.album.Repository
import app.offline.album.DefaultRepository
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel3
import hik.business.yyrj.offlinethermal.presentation.alarm.detail.AlarmMessageDetailViewModel
import hik.business.yyrj.offlinethermal.presentation.offline.OfflineViewModel
import hik.business.yyrj.offlinethermal.presentation.online.OnlineViewModel
import hik.common.yyrj.businesscommon.login.LoginRepository

class ViewModelFactory private constructor(private val application: Application, private val dataSource: OfflineRepository, private val secondaryDataSource: ThermalDeviceApi, private var sessionRepository: Repository, private var loginRepository: LoginRepository) : ViewModelProvider.NewInstanceFactory() {
    companion object {
        /**
         * Only the Application is held, so the static reference lasts as long as the process;
         * Volatile makes the published instance visible to threads that skip the lock.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ViewModelFactory? = null

        fun getInstance(application: Application): ViewModelFactory {
            if (instance == null) {
                synchronized(ViewModelFactory::class.java) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two factories.
                    if (instance == null) {
                        val dataSource = OfflineRepositoryImpl()
                        val threadPoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR
                        val factory = ViewModelFactory(
                            application,
                            dataSource,
                            ThermalRepositoryImpl(),
                            DefaultRepository(),
                            LoginRepository(threadPoolExecutor)
                        )
                        instance = factory
                        return factory
                    }
                }
            }
            return instance!!
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel
        // isAssignableFrom also matches when modelClass is a supertype of the listed class, so
        // asking for a superclass returns the listed view model.
        if (modelClass.isAssignableFrom(OfflineViewModel::class.java)) {
            viewModel = OfflineViewModel(application, dataSource)
        } else if (modelClass.isAssignableFrom(OnlineViewModel::class.java)) {
            viewModel = OnlineViewModel(
                application,
                secondaryDataSource,
                sessionRepository,
                loginRepository
            )
        } else if (modelClass.isAssignableFrom(AlarmMessageDetailViewModel::class.java)) {
            viewModel = AlarmMessageDetailViewModel(application)
        } else if (modelClass.isAssignableFrom(AlarmViewModel3::class.java)) {
            viewModel = AlarmViewModel3(secondaryDataSource)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
        return viewModel as T
    }
}
