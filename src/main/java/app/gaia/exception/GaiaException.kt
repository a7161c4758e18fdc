package app.gaia.exception

/**
 * Gaia failed to initialise.
 */
open class GaiaException(message: String) : RuntimeException(message)
