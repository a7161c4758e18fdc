/*
 * Records uncaught exceptions to a crash file on disk and then ends the process. init keeps the
 * previous default handler, installs this object as the thread default handler and stores the base
 * directory. On a crash, uncaughtException calls handleException, which gathers app version and
 * Build fields into the shared infos map. saveCrashInfo2File then wraps them and the stack traces
 * in a LogBean and writes it to a new file made by checkFile. When handleException declines (null
 * throwable or no path), the crash goes to the kept handler instead.
 */
package com.altelor.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.altelor.send.other.LogBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements UncaughtExceptionHandler {

    /** 默认的异常处理器 */
    private UncaughtExceptionHandler defaultHandler;

    /** CrashHandler的context */
    private Context context;

    /** 用来存储设备信息和异常信息 */
    private Map<String, String> infos = new HashMap<>();

    /** 用于格式化日期,作为日志文件名的一部分 */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);

    /** crash文件路径 */
    public String crashFilePath;

    private static final String ENCODE_TYPE = "utf-8";

    private static final int SLEEP_TIME = 500;
    private static final String TAG = "CrashHandler";

    /**
     * The context supplies the package name and PackageManager; init must still be called before
     * any crash is recorded.
     */
    public CrashHandler(Context context) {
        this.context = context;
    }

    /**
     * @Prams str 是否可用的路径
     * @Return File 返回该路径的对象，如果可用的话就返回该文件，否则返回 null
     */
    private File checkFile(String str) {
        // A null or empty base path yields no file, and the caller then skips writing.
        if (str == null || "".equals(str)) {
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            // mkdir creates only one level, so the parent of the given path must already exist or
            // null comes back.
            if (!file.mkdir())
                return null;
        }
        if (!str.endsWith("/")) {
            str = str + "/";
        }
        // Example: base path /sdcard/logs gains a slash, the package name, /crashs/ and then
        // crash_ plus a 17-digit millisecond timestamp and .crash.
        str = str + context.getPackageName();
        File crashPackageFile = new File(str);
        if (!crashPackageFile.exists()) {
            if (!crashPackageFile.mkdir())
                return null;
        }
        str += "/crashs/";
        File crashFile = new File(str);
        if (!crashFile.exists()) {
            if (!crashFile.mkdir())
                return null;
        }
        str += getSingleCrashName();
        crashFile = new File(str);
        if (!crashFile.exists()) {
            // An IOException here is only printed; the exists check below then decides whether a
            // file or null is returned.
            try {
                if (!crashFile.createNewFile())
                    return null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (crashFile.exists())
            return crashFile;
        else
            return null;
    }

    /**
     * @Prams ctx  收集设备参数信息
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm == null) {
                return;
            }
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text null so the map value is never null.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = String.valueOf(pi.versionCode);
                infos.put("VersionName", versionName);
                infos.put("VersionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("AlteLor", "Error occured when collect package information." + e.getMessage());
        }
        // Each declared static field of Build is read by reflection with a null receiver. A field
        // holding null throws on toString and is skipped by the per-field catch, so the other
        // fields are still collected. Keys overwrite earlier values because infos is never
        // cleared.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AlteLor", "Error occured when collect crash information." + e.getMessage());
            }
        }
    }

    /**
     * @return 保存文件名
     */
    private String getSingleCrashName() {
        long timestamp = System.currentTimeMillis();
        String time = df.format(new Date(timestamp));
        return "crash_" + time + ".crash";
    }

    /**
     * @Prams throwable 处理该异常，记录下相关的设备参数信息等
     * @return 是否对这个异常进行了相关处理
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // No path means init was never called or unInit cleared it; returning false lets
        // uncaughtException pass the crash to the kept handler.
        if (crashFilePath == null) {
            return false;
        }

        // 收集设备参数信息
        collectDeviceInfo(context);
        // 保存各种信息到文件中
        saveCrashInfo2File(ex);

        return true;
    }

    /**
     * @Prams throwable 合成字符串，返回合成后的
     * @Return String 返回由异常的 cause 等信息，合成的字符串
     */
    private String logCrash(Throwable throwable) {
        StringBuilder sb = new StringBuilder();

        if (infos != null) {
            // HashMap iteration gives the key=value lines in no fixed order.
            for (Map.Entry<String, String> entry : infos.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append('=').append(value).append('\n');
            }
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            // Each cause in the chain is printed again as its own trace after the top-level one.
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());
        Log.e("AlteLor", sb.toString());
        return sb.toString();
    }

    /**
     * @Prams throwable 保存错误信息到文件中
     */
    private void saveCrashInfo2File(Throwable throwable) {
        LogBean bean = new LogBean();
        bean.level = Log.ERROR;
        bean.tag = TAG;
        bean.msg = logCrash(throwable);

        long timestamp = System.currentTimeMillis();
        bean.timeStr = df.format(new Date(timestamp));

        // The frame at index 2 of the current thread's stack supplies the class, method and line
        // stored in the bean.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
        bean.className = ste.getClassName();
        bean.func = ste.getMethodName();
        bean.line = ste.getLineNumber();

        FileOutputStream fos = null;
        try {
            File file = checkFile(crashFilePath);
            if (file == null)
                return;
            // Opened without append; checkFile has just created this file, so it holds only this
            // report.
            fos = new FileOutputStream(file);
            fos.write(bean.toString().getBytes(ENCODE_TYPE));
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AlteLor", "saveCatchInfo2File() an error occured while writing file... Exception:e = " + e.getMessage());
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化
     */
    public void init(String path) {
        // 获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        crashFilePath = path;
    }

    /**
     * 取消初始化
     */
    public void unInit() {
        // Only the fields are cleared; this object stays installed as the default handler, so a
        // later crash skips saving and kills the process.
        defaultHandler = null;
        crashFilePath = null;
    }

    /*
     * 当UncaughtException发生时会转入该函数来处理
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        // Short-circuit: handleException runs only when a previous handler was kept. With none,
        // nothing is saved and the process is killed directly.
        if (defaultHandler != null && !handleException(ex)) {
            // 如果未能处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 退出程序
            try {
                // Reached after a successful save, and also when no previous handler was kept.
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

}
