/*
 * Handles the asynchronous HTTP reply for an offline capture request. It reads the whole body into
 * memory and splits it with OlmtLib.offlinePicDecomposeV2 into a structure holding visible and
 * thermal JPEG buffers. It then passes the raw bytes and a trimmed copy of the thermal JPEG to
 * OfflineThermalManager.saveOfflineFiles. The outcome goes out through the SingleEmitter given at
 * construction: a transport failure, a missing body, a nonzero decompose code and a failed save
 * each end in onError, and a successful save emits the thumbnail path.
 */
package app.offline.switchmap

import android.graphics.BitmapFactory
import app.error.ErrorCodeInfoException
import app.error.ErrorCodeMessageException
import app.error.ErrorCodeReasonException
import app.res.ResourceStatus
import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtLib
import app.log.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.Arrays

class OfflineResponseCallback(
    private val manager: OfflineThermalManager,
    private val emitter: io.reactivex.SingleEmitter<String>
) : Callback {

    /**
     * Network and I/O failures reach the emitter unchanged, with no retry.
     */
    override fun onFailure(call: Call, e: IOException) {
        Logger.e("OkHttpManager", "getOffline e $e")
        emitter.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val inputStream = response.body()
            ?.byteStream()
        val startTime = System.currentTimeMillis()
        Logger.d("getOfflineFile", "costTime1: ${System.currentTimeMillis() - startTime}")

        // A response without a body gives a null stream, so readBytes is skipped and the null
        // branch reports code -1.
        val inputStreamArray = inputStream?.readBytes()
        if (inputStreamArray == null) {
            emitter.onError(
                ErrorCodeMessageException(
                    -1
                )
            )
        } else {
            val decompose = OfflinePicInfoV2()
            // The code treats 0 as success; any other return value is passed on unchanged as the
            // error code.
            val decomposeResult = OlmtLib.getInstance().offlinePicDecomposeV2(inputStreamArray, decompose)
            if (decomposeResult != 0) {
                emitter.onError(
                    ErrorCodeInfoException(decomposeResult)
                )
                return
            }

            Logger.d("getOfflineFile", "decomposeResult resultString :${decompose.deviceInfo.devSerialno}")
            // Both images are decoded only to check them and are recycled unused; decodeByteArray
            // returns null on bad data, and the recycle calls skip a null image.
            val bitmap1 = BitmapFactory.decodeByteArray(decompose.visibleJpeg.buf, 0, decompose.visibleJpeg.length)
            val bitmap2 = BitmapFactory.decodeByteArray(decompose.thermalJpeg.buf, 0, decompose.thermalJpeg.length)

            // Only the first length bytes of the buffer are kept, so a 4096-byte buf with length
            // 3000 yields a 3000-byte array.
            val thermalJPEG = Arrays.copyOf(decompose.thermalJpeg.buf, decompose.thermalJpeg.length)
            val result = manager.saveOfflineFiles(inputStreamArray, thermalJPEG)
            Logger.d("getOfflineFile", "costTime2: ${System.currentTimeMillis() - startTime}")

            bitmap1?.recycle()
            bitmap2?.recycle()

            // On success the !! throws if data or its thumbnailsPath is null.
            if (result.status == ResourceStatus.SUCCESS) {
                emitter.onSuccess(
                    result.data?.thumbnailsPath!!
                )
            } else {
                emitter.onError(ErrorCodeReasonException(10000))
            }

            emitter.onSuccess("")
        }

    }
}
