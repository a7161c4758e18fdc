/*
 * Throwable with a public integer code and a message that must be passed, though it may be null.
 */
package app.error

class ErrorCodeStatusException(val code: Int, message: String?) : Throwable(message)
