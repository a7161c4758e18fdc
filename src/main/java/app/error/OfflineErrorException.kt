package app.error

/**
 * A non-zero result code of the offline thermal library.
 */
class OfflineErrorException(val code: Int) : Throwable()
