/*
 * Data-class throwable holding an error code and a mutable message that overrides Throwable's.
 */
package app.error

data class ThermalOfflineOLMTException(val errorCode: Int, override var message: String? = null) : Throwable(message)
