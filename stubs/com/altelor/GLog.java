// Stand-in for the log library's facade (GLog): log files under <path>/<package>/logs, crash files through CrashHandler, crash upload through UploadServer.
package com.altelor;

import android.content.Context;

import com.altelor.crash.CrashHandler;
import com.altelor.send.UploadServer;
import com.altelor.send.other.LogBean;
import com.altelor.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One shared instance. init names the folder; startCrashMonitoring makes CrashHandler the
 * uncaught-exception handler writing into <path>/<package>/crashs and sends the crash files an
 * earlier run left there to the log server; initWriteLogger opens <path>/<package>/logs/<prefix>_<day>.log.
 * Lines are written as plain text (no encryption): the secret key only goes to the uploads.
 */
public class GLog implements Log.LogImp {
    private static final GLog INSTANCE = new GLog();

    private Context context;
    private String path;
    private UploadServer uploadServer;
    private int level = 1;
    private long maxFileSize = Long.MAX_VALUE;
    private File logFile;
    private boolean console;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public static GLog getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String path) {
        this.context = context.getApplicationContext();
        this.path = path;
        uploadServer = new UploadServer(this.context);
    }

    public synchronized void startCrashMonitoring() {
        new CrashHandler(context).init(path);
        uploadServer.uploadAppLog("", null, path, false);
    }

    public void setSecretKey(String key) {
        uploadServer.setSecretKey(key);
    }

    public void setLogLevel(int level) {
        this.level = level;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    /** Opens today's log file with the given name prefix when enabled, else stops writing. */
    public synchronized void initWriteLogger(String prefix, boolean enabled) {
        logFile = null;
        if (enabled) {
            File dir = new File(path, context.getPackageName() + "/logs");
            if (dir.isDirectory() || dir.mkdirs()) {
                logFile = new File(dir, prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log");
            }
        }
    }

    public void enableConsoleLogger(boolean enabled) {
        console = enabled;
    }

    @Override
    public void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(android.util.Log.DEBUG, 1, tag, filename, funcname, line, log);
    }

    @Override
    public void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(android.util.Log.INFO, 2, tag, filename, funcname, line, log);
    }

    @Override
    public void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(android.util.Log.WARN, 3, tag, filename, funcname, line, log);
    }

    @Override
    public void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(android.util.Log.ERROR, 4, tag, filename, funcname, line, log);
    }

    /** A line below the set level (1 debug .. 4 error) is dropped; a full file takes no more lines. */
    private synchronized void write(int priority, int lineLevel, String tag, String filename, String funcname, int line, String log) {
        if (lineLevel < level) {
            return;
        }
        if (console) {
            android.util.Log.println(priority, tag, log);
        }
        if (logFile == null || logFile.length() >= maxFileSize) {
            return;
        }
        LogBean bean = new LogBean();
        bean.timeStr = timeFormat.format(new Date());
        bean.level = priority;
        bean.className = filename;
        bean.func = funcname;
        bean.line = line;
        bean.tag = tag;
        bean.msg = log;
        try (FileOutputStream out = new FileOutputStream(logFile, true)) {
            out.write(bean.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
