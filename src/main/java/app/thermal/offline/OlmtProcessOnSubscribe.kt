/*
 * Runs one OlmtLib processing pass per subscription, writing into the repository's shared output
 * object. It emits that same instance on a zero result, or otherwise an OfflineErrorException
 * carrying the code.
 */
package app.thermal.offline

import com.dalsabex.thermallib.OlmtInput
import com.dalsabex.thermallib.OlmtLib
import com.dalsabex.thermallib.OlmtOutput

import app.error.OfflineErrorException

import app.log.Logger

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class OlmtProcessOnSubscribe(
    private val repository: OfflineRepositoryImpl,
    private val olmtInput: OlmtInput
) :
    SingleOnSubscribe<OlmtOutput> {
    override fun subscribe(emitter: SingleEmitter<OlmtOutput>) {
        Logger.log("olmlProcess", "olmlProcess: start")
        // The native call runs synchronously on the subscribing thread, and the two log lines
        // bracket it.
        val result =
            OlmtLib.getInstance().olmtProcess(olmtInput, repository.output)
        Logger.log("olmlProcess", "olmlProcess: end")
        if (result == 0) {
            emitter.onSuccess(repository.output)
        } else {
            emitter.onError(
                OfflineErrorException(result)
            )
        }
    }
}
