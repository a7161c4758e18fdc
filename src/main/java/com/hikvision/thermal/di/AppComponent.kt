/*
 * Dagger module of app-wide singletons: it creates one shared executor, hands that same executor
 * to both repositories as their worker, and exposes the existing setting config instance.
 */
package com.hikvision.thermal.di

import android.os.AsyncTask
import app.res.SettingConfig
import dagger.Module
import dagger.Provides
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepo
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepoImpl
import java.util.concurrent.Executor
import javax.inject.Singleton

@Module
class AppComponent {

    /**
     * The executor parameter is satisfied by provideWorker below.
     */
    @Singleton
    @Provides
    fun provideDeviceAbilityRepo(worker: Executor) : DeviceAbilityRepo {
        return DeviceAbilityRepoImpl(worker)
    }

    @Singleton
    @Provides
    fun provideLoginRepository(worker: Executor): LoginRepository {
        return LoginRepository(
            worker
        )
    }

    @Singleton
    @Provides
    fun provideWorker(): Executor {
        // Reuses AsyncTask's process-wide thread pool instead of creating one, so every injected
        // Executor is that shared pool.
        return AsyncTask.THREAD_POOL_EXECUTOR
    }

    @Singleton
    @Provides
    fun provideSettingConfig(): SettingConfig {
        // Returns the already existing INSTANCE, so Singleton scope adds no new object.
        return SettingConfig.INSTANCE
    }
}
