package app.gaia.api.common

/**
 * Where Gaia writes its log lines.
 */
interface GaiaLogger {
    /**
     * Every call passes its own tag; DefaultLogger hands tag and message to Logcat unchanged.
     */
    fun debug(tag: String, message: String)

    fun error(tag: String, message: String)

    fun warn(tag: String, message: String)

    fun info(tag: String, message: String)
}
