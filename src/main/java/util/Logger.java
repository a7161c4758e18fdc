/*
 * Writes info-level messages to the Android log behind one static level check. It can also tag
 * each message with the caller's file name and append the caller's class, method and line.
 */
package util;

import android.util.Log;

/**
 * 日志管理类
 *
 */
public class Logger {

    private static int logLevel = 6;
    private static boolean debugLocation = false;

    /**
     * 记录INFO日志
     */
    public static void logInfo(String message) {
        // With logLevel at 6, above Log.DEBUG (3), both methods return at once; they log only when
        // logLevel is 3 or less.
        if(logLevel > Log.DEBUG) return;
        Log.i(getCallerFileName(), formatMessage(message, debugLocation));
    }

    /**
     * 记录带TAG的INFO日志
     * @param TAG 日志标签
     */
    public static void logWithTag(String TAG, String message) {
        if(logLevel > Log.DEBUG) return;
        Log.i(TAG, formatMessage(message, debugLocation));
    }

    private static String getCallerFileName() {
        if(!debugLocation) return "Build 1";
        // Stack index 2 is the caller of logInfo, and the extension is cut, so "ScreenUtils.java"
        // becomes "ScreenUtils".
        String fileName = new Exception().getStackTrace()[2].getFileName();
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    private static String getCallerLocation() {
        // Index 3 skips this method, formatMessage and the log method, and reaches their caller.
        StackTraceElement element = new Exception().getStackTrace()[3];
        return "\n\tat " + element.getClassName() + "." + element.getMethodName()
                + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }

    private static String formatMessage(String message, boolean showLocation) {
        String decolated = " >>> " + message;

        if(!showLocation) {
            return decolated;
        } else {
            return decolated + getCallerLocation();
        }
    }
}
