/*
 * Static facade that forwards every call to AppLog at debug, info, warn or error level. log and
 * both d overloads use debug, i and logI use info, and e uses error. The Throwable overloads
 * append the text from android.util.Log.getStackTraceString straight after msg with no separator,
 * so callers who want a line break must end msg with one.
 */
package app.log;

/**
 * Both flags are never assigned in this class, so they stay false (FileLogger follows
 * LogConfig.fileEnabled).
 */
public class Logger {

    private static boolean fileEnabled;
    private static boolean consoleEnabled;


    public static boolean isConsoleEnabled() {
        return consoleEnabled;
    }


    public static boolean isFileEnabled() {
        return fileEnabled;
    }




    public static void info(final String tag, final String msg) {
        AppLog.info(tag,msg);
    }

    public static void warn(final String tag, final String msg) {
        AppLog.warn(tag,msg);
    }

    public static void error(final String tag, final String msg) {
        AppLog.error(tag,msg);
    }

    public static void error(final String tag, final String msg, final Throwable tr) {
        AppLog.error(tag, msg + android.util.Log.getStackTraceString(tr));
    }

    public static void debug(final String tag, final String msg) {
        AppLog.debug(tag, msg);
    }

    public static void log(final String tag, final String msg) {
        AppLog.debug(tag, msg);
    }

    public static void d(final String tag, final String msg) {
        AppLog.debug(tag, msg);
    }

    public static void d(final String tag, final String msg, final Throwable tr) {
        AppLog.debug(tag, msg + android.util.Log.getStackTraceString(tr));
    }

    public static void i(final String tag, final String msg) {
        AppLog.info(tag, msg);
    }

    public static void logI(final String tag, final String msg) {
        AppLog.info(tag, msg);
    }

    public static void e(final String tag, final String msg) {
        AppLog.error(tag, msg);
    }


}
