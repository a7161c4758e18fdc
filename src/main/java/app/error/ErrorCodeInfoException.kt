/*
 * Throwable pairing a publicly readable integer code with an optional message.
 */
package app.error

class ErrorCodeInfoException(val code: Int, message: String? = null) : Throwable(message)
