package app.gaia.registry

import app.gaia.api.common.GaiaLogger

/**
 * Implements every GaiaLogger method as a no-op, so all messages are discarded.
 */
internal class NullLogger : GaiaLogger {
    override fun debug(tag: String, message: String) {
        // do nothing
    }

    override fun error(tag: String, message: String) {
        // do nothing
    }

    override fun warn(tag: String, message: String) {
        // do nothing
    }

    override fun info(tag: String, message: String) {
        // do nothing
    }
}
