/*
 * Records each reported error as the calling thread's last error and forwards it to listeners that
 * registered a matching type and code. Reads of the last error see only errors reported on the
 * same thread.
 */
package gaia.error

import java.util.Hashtable

object ErrorManager {

    private const val TAG = "GaiaError"

    private val lastError    : ThreadLocal<ErrorInfo> = ThreadLocal<ErrorInfo>()
    private val errorsByListener: Hashtable<ErrorListener, List<ErrorInfo>> = Hashtable()


    @JvmStatic
    fun getLastError(): ErrorInfo {
        return lastError.get()
            ?: ErrorInfo("UnknownError", -1, "未知错误")
    }

    private fun publish(error: ErrorInfo) {
        lastError.set(error)
        notifyListeners(error.errorType, error.errorCode)
    }

    @JvmStatic
    fun report(errorType: String, errorCode: Int, errorDescription: String): ErrorInfo {
        val error = ErrorInfo(errorType, errorCode, errorDescription)
        publish(error)
        return error
    }

    private fun notifyListeners(errorType: String, errorCode: Int) {
        for ((listener, errors) in errorsByListener) {
            // Matching uses only type and code, and the listener receives its own registered entry
            // rather than the reported instance.
            val eh = errors.firstOrNull {
                it.errorType == errorType && it.errorCode == errorCode
            }

            if (null != eh) {
                listener.onError(eh)
            }
        }
    }
}
