/*
 * Sends a tagged line to Logcat at the given level. While LogConfig.fileEnabled is set, it also
 * writes "tag: message" to FileLogger. getLogger returns an instance whose tag is the owner's
 * simple class name.
 */
package app.log;

import android.util.Log;

/**
 * Where every log line ends: Logcat, and the log file while LogConfig.fileEnabled is set.
 */
public final class AppLog {

    private final String tag;

    private AppLog(String tag) {
        this.tag = tag;
    }

    public static AppLog getLogger(Object owner) {
        return new AppLog(owner.getClass().getSimpleName());
    }

    public void info(String msg) {
        info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    private static void write(int level, String tag, String msg) {
        // String.valueOf turns a null message into the text "null", and the file line gets the
        // same text through concatenation.
        Log.println(level, tag, String.valueOf(msg));
        // The flag is read on each call, so switching it affects the very next line.
        if (LogConfig.fileEnabled) {
            FileLogger.getInstance().write(tag + ": " + msg);
        }
    }
}
