/*
 * Throwable carrying a private integer error code and an optional message.
 */
package app.error

class ErrorCodeReasonException(private val code: Int, message: String? = null) :
    Throwable(message)
