/*
 * Implements GaiaLogger by passing each tag and message to the android.util.Log call of the
 * matching level: debug to d, error to e, warn to w and info to i.
 */
package app.gaia.log

import android.util.Log
import app.gaia.api.common.GaiaLogger

/**
 * Writes Gaia's log lines to Logcat.
 */
class DefaultLogger : GaiaLogger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
