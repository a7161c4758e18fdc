/*
 * Wraps the native split of an offline picture file as an RxJava Single source. Each subscription
 * reads the whole file at filePath into memory. It then passes the bytes to OlmtLib along with an
 * empty OfflinePicInfoV2, which the library fills, and emits that object or a coded error.
 */
package app.thermal.offline

import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtLib

import app.error.ErrorCodeInfoException

import app.log.Logger

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.File

internal class OfflineDecomposeOnSubscribe(private val filePath: String) :
    SingleOnSubscribe<OfflinePicInfoV2> {

    override fun subscribe(emitter: SingleEmitter<OfflinePicInfoV2>) {
        val file = File(filePath)
        Logger.log("OfflineRepositoryImpl", "decomposeOfflineFile offlineFilePath: $filePath fileExist: ${File(filePath).exists()}")
        // readBytes throws if the file is missing, and Single.create passes that throw to the
        // subscriber as an error.
        val bytes = file.readBytes()
        val offlinePicInfoV2 = OfflinePicInfoV2()
        val offlinePicDecomposeV2 =
            OlmtLib.getInstance().offlinePicDecomposeV2(bytes, offlinePicInfoV2)
        // A result of 0 means success, and any other code becomes the code of the emitted error.
        if (offlinePicDecomposeV2 == 0) {
            emitter.onSuccess(offlinePicInfoV2)
        } else {
            emitter.onError(ErrorCodeInfoException(offlinePicDecomposeV2))
        }
    }
}
