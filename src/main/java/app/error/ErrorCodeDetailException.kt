/*
 * Throwable carrying a private integer error code and an optional message.
 */
package app.error

class ErrorCodeDetailException(private val code: Int, message: String? = null) :
    Throwable(message)
