package gaia.error

/**
 * Told by ErrorManager when an error it was registered for is reported.
 */
interface ErrorListener {
    fun onError(error: ErrorInfo)
}
