/*
 * Holds process-wide SDK state: application context, init flags, debug mode, active logger,
 * lifecycles and init listeners. initialize copies debug and file-logging flags from the config,
 * runs init, then installs a file logger if logging is on. init runs its setup, lifecycle
 * registration and listener callbacks once, and marks the manager ready only at the end, so
 * listeners must be added before init to be called.
 */
package app.gaia.registry

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.gaia.api.common.GaiaLogger
import app.gaia.api.common.InitListener
import app.gaia.exception.NotInitializedException
import app.gaia.facade.lifecycle.GaiaLifecycle
import app.gaia.executor.DefaultPoolExecutor
import app.gaia.log.DefaultLogger
import app.log.LogConfig
import gaia.logging.AndroidLogger
import app.log.Logger
import app.sdk.config.model.SdkConfig
import java.util.concurrent.ThreadPoolExecutor

@SuppressLint("StaticFieldLeak")
object GaiaLifecycleManager {

    private var appContext: Context? = null
    @Volatile private var initialized = false
    @Volatile private var loaded = false
    private val listeners = mutableSetOf<InitListener>()
    private val lifecycles = mutableListOf<GaiaLifecycle>()
    private var debug = false

    private val nullLogger = NullLogger()

    private var executor: ThreadPoolExecutor = DefaultPoolExecutor.getInstance()

    private var configuredLogger: GaiaLogger = DefaultLogger()

    /**
     * getLogger returns this field; configuredLogger always keeps the last value given to
     * setLogger, and this field follows it only while autoUpdateLogger is true.
     */
    private var logger: GaiaLogger = configuredLogger

    @JvmStatic
    fun context(): Context {
        checkInitialized()
        // appContext is assigned in init before initialized becomes true, so once checkInitialized
        // passes the value is non-null.
        return appContext!!
    }

    @JvmStatic
    fun isLoaded(): Boolean {
        return loaded
    }

    @JvmStatic
    fun getLogger(): GaiaLogger {
        return logger
    }

    @JvmStatic
    fun setLogger(value: GaiaLogger) {
        configuredLogger = value
        if (autoUpdateLogger) {
            logger = value
        }
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun registerLifecycle(lifecycle: GaiaLifecycle) {
        lifecycles.add(lifecycle)
    }

    @JvmStatic
    fun addListener(listener: InitListener) {
        listeners.add(listener)
    }

    private fun checkInitialized() {
        if (!initialized) {
            throw NotInitializedException("此方法必须在调用init方法后使用")
        }
    }

    // 为 true 时，setLogger 会同时替换当前使用的日志器
    private var autoUpdateLogger = true

    @JvmStatic
    fun init(application: Application) {
        // Only a finished init sets this flag, so later calls return at once and keep the first
        // application context.
        if (initialized) {
            return
        }
        appContext = application
        Logger.logI("Gaia >>> ", "Gaia 初始化开始...")
        GaiaInitializer.init(application)

        Logger.logI("Gaia >>> ", "Gaia 初始化完成，处理onGaiaLoaded回调...")
        GaiaInitializer.registerLifecycles()

        for (listener in listeners) {
            listener.init(application)
        }
        // Both flags are set only after every listener has run, so a listener that calls context()
        // inside its init callback still gets NotInitializedException.
        initialized = true
        loaded = true
    }

    /**
     * Sets debug mode and file logging from the config, then runs init with its application.
     */
    @JvmStatic
    fun initialize(config: SdkConfig) {
        debug = config.isDebug
        LogConfig.fileEnabled = config.isLogEnabled
        init(config.context.applicationContext as Application)
        // The log library's logger (log files and crash files under the config's folder) when logging is on.
        if (config.isLogEnabled) setLogger(AndroidLogger(config.context, config.filePath, config.isDebug))
    }
}
