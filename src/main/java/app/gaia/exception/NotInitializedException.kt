package app.gaia.exception

/**
 * A Gaia method was called before GaiaLifecycleManager.init.
 */
class NotInitializedException(message: String) : GaiaException(message)
