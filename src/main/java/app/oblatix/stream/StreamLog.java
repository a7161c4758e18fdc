/*
 * Writes info-level logcat lines only while SdkManager.isDebug is true; otherwise messages are
 * dropped.
 */
package app.oblatix.stream;

import android.util.Log;

import app.sdk.manager.SdkManager;

public class StreamLog {
    public static void info(String tag, String message) {
        if (SdkManager.isDebug) {
            Log.i(tag, message);
        }
    }
}
