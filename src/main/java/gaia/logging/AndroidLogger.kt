/*
 * A GaiaLogger that writes through the GLog library. The constructor sets up GLog once per
 * instance: files under filePath, optional crash monitoring, level, maximum file size, and file
 * and Logcat output both switched by debugEnabled. Each level method then sends the message with
 * the call site's file, method and line, the process id, the calling thread id and the main thread
 * id.
 */
package gaia.logging

import android.content.Context
import android.os.Looper
import android.os.Process
import app.gaia.api.common.GaiaLogger
import com.altelor.GLog
import com.altelor.xlog.Log

class AndroidLogger(
    context: Context,
    private val filePath: String,
    /** 是否打印日志到控制台(Logcat) */
    debugEnabled: Boolean,
    crashMonitoring: Boolean = true,
    level: LogLevel = LogLevel.DEBUG,
    maxFileSize: Long = 10 * 1024 * 1024,
    private val logTag: String? = null,
) : GaiaLogger {
    /**
     * GLog is a shared instance, so creating a second AndroidLogger sets up the same instance
     * again with the new arguments.
     */
    init {
        val glog = GLog.getInstance()
        glog.init(context, filePath)
        if(crashMonitoring) {
            glog.startCrashMonitoring()
        }
        //日志文件有加密需求的，不用加密的，就不用设置秘钥
        glog.setSecretKey("YOUR_LOG_SECRET_KEY")
        //设置日志输出等级
        glog.setLogLevel(level.value)
        //设置日志的最大长度
        glog.setMaxFileSize(maxFileSize)
        //开启日志（是否写入文件日志）
        glog.initWriteLogger("Gaia", debugEnabled)
        //控制台日志（输出到控制台）
        glog.enableConsoleLogger(debugEnabled)
    }

    override fun debug(tag: String, message: String) {
        val currentThread = Thread.currentThread()
        // Index 4 counts from the top of the current thread's stack, so the reported file, method
        // and line come from a fixed depth above this method; calling it through more or fewer
        // wrapper layers shifts which caller is shown.
        val st = currentThread.stackTrace[4]
        Log.getImpl().logD(
            tag,
            st.fileName,
            st.methodName,
            st.lineNumber,
            Process.myPid(),
            Thread.currentThread().id,
            Looper.getMainLooper().thread.id,
            message
        )
    }

    override fun error(tag: String, message: String) {
        val currentThread = Thread.currentThread()
        val st = currentThread.stackTrace[4]
        Log.getImpl().logE(
            tag,
            st.fileName,
            st.methodName,
            st.lineNumber,
            Process.myPid(),
            Thread.currentThread().id,
            Looper.getMainLooper().thread.id,
            message
        )
    }

    override fun warn(tag: String, message: String) {
        val currentThread = Thread.currentThread()
        val st = currentThread.stackTrace[4]
        Log.getImpl().logW(
            tag,
            st.fileName,
            st.methodName,
            st.lineNumber,
            Process.myPid(),
            Thread.currentThread().id,
            Looper.getMainLooper().thread.id,
            message
        )
    }

    override fun info(tag: String, message: String) {
        val currentThread = Thread.currentThread()
        val st = currentThread.stackTrace[4]
        Log.getImpl().logI(
            tag,
            st.fileName,
            st.methodName,
            st.lineNumber,
            Process.myPid(),
            Thread.currentThread().id,
            Looper.getMainLooper().thread.id,
            message
        )
    }

    companion object
}
