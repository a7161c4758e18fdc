/*
 * Throwable that exposes a public integer error code and carries no message.
 */
package app.error

class ErrorCodeException(val code: Int) : Throwable()
