/*
 * Initialises process-wide services at startup: Dagger injection and a static application
 * reference come first, then, outside the leak analyzer process, leak watching, settings, crash
 * reporting, the network SDK, toasts, speech, downloads and Realm data in order. The companion
 * exposes the application and its leak watcher to other code.
 */
package com.hikvision.thermal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import com.hikvision.netsdk.HCNetSDK
import com.hikvision.thermal.di.DaggerAppComponent
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import com.tencent.bugly.crashreport.CrashReport

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import javax.inject.Inject

import app.res.SettingConfig
import app.capture.file.LocalFileUtils
import shared.base.common.core.speech.SpeechRecognizer
import app.ui.ids.ErrorToast
import app.gaia.registry.GaiaLifecycleManager
import app.log.PrefsStore

import hik.business.yyrj.offlinethermal.data.alarm.OfflineThermalModuleVI
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import hik.common.hi.framework.manager.HiFrameworkApplication

class ThermalApp : HiFrameworkApplication(), HasActivityInjector {

    /**
     * Filled by Dagger at the start of onCreate; activityInjector hands it to activities.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    private var refWatcher: RefWatcher? = null

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
        // Set before the analyzer check so getInstance works in that process too.
        instance = this
        // The leak analyzer process needs none of the app's setup
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return
        }
        // Stays null in the analyzer process, so getRefWatcher can return null.
        refWatcher = LeakCanary.install(this)
        GaiaLifecycleManager.init(this)

        SettingConfig.INSTANCE.init(this)

        // Release builds store files under vendorPath; debug builds keep the default.
        if (!BuildConfig.DEBUG) {
            LocalFileUtils.basePath = LocalFileUtils.vendorPath
        }

        initBugly()
        initNetSdk()
        ErrorToast.getInstance().init(this)
        SpeechRecognizer.init(this)
        initFileDownloader()
        // Logs the count and each runtime annotation of OfflineThermalModuleVI.
        val annotations: Array<Annotation> = OfflineThermalModuleVI::class.java.annotations
        Log.i("annotation", "size = ${annotations.size}")
        for (an in annotations) {
            Log.i("annotation", "an = $an")
        }
        // Realm data loads last, after all the services above.
        RealmManager.instance.initData(this)
    }

    private fun initBugly() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initFileDownloader() {
        val builder = FileDownloader.setupOnApplicationOnCreate(this)
        val connectionConfig = FileDownloadUrlConnection.Configuration()
        // 15000 ms gives 15-second connect and read timeouts; commit applies the builder.
        connectionConfig.connectTimeout(15000)
        connectionConfig.readTimeout(15000)
        builder.connectionCreator(FileDownloadUrlConnection.Creator(connectionConfig))
        // DefaultResultListener keeps each download to a single connection.
        builder.connectionCountAdapter(DefaultResultListener)
        builder.commit()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android does not call onTerminate on real devices, so this may never run.
        SpeechRecognizer.destroy(this)
    }

    private fun initNetSdk() {
        HCNetSDK.getInstance().NET_DVR_Init()
        PrefsStore.init(this, "", false)
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector


    companion object {
        /**
         * lateinit: getInstance throws before onCreate assigns it.
         */
        private lateinit var instance: Application

        fun getInstance() = instance

        /**
         * Throws ClassCastException under another Application class; returns null in the analyzer
         * process.
         */
        fun getRefWatcher(context: Context): RefWatcher? = (context.applicationContext as ThermalApp).refWatcher
    }
}
