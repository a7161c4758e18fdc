/*
 * Fetches an offline thermal capture from a device over HTTP with digest authentication and stores
 * it as local files. initClient must run before requestOfflineFile, because it sets the lateinit
 * client; reading the client earlier throws UninitializedPropertyAccessException.
 * requestOfflineFile queues a GET whose reply is handled by OfflineResponseCallback. That callback
 * then calls saveOfflineFiles on this same instance. One lazily created instance is shared through
 * the companion object.
 */
package app.offline.switchmap

import app.capture.file.CaptureBusiness
import app.capture.file.JpegFrame
import app.capture.file.LocalFileUtils
import app.capture.file.makeIdName
import app.error.ErrorCodeReasonException
import app.offline.resource.Resource2
import app.log.Logger
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.entry.OfflineFileModel
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * @description 离线测温图获取,http方式
 */
class OfflineThermalManager {

    /**
     * Replaced on each initClient call, so later requests use the newest credentials and a fresh
     * auth cache.
     */
    private lateinit var okHttpClient: OkHttpClient

    fun initClient(ip: String, userName: String, psw: String) {
        val authenticator = com.burgstaller.okhttp.digest.DigestAuthenticator(
            com.burgstaller.okhttp.digest.Credentials(
                userName,
                psw
            )
        )
        // 认证器与拦截器共用同一份认证缓存
        val authCache = ConcurrentHashMap<String, com.burgstaller.okhttp.digest.CachingAuthenticator>()
        okHttpClient = OkHttpClient().newBuilder()
            .apply {
                // The decorator records successful authenticators in authCache so the interceptor
                // can attach credentials to later requests up front.
                this.authenticator(
                    com.burgstaller.okhttp.CachingAuthenticatorDecorator(
                        authenticator,
                        authCache
                    )
                )
                this.addInterceptor(
                    com.burgstaller.okhttp.AuthenticationCacheInterceptor(authCache)
                )
            }
            .build()
    }

    /**
     * 请求离线文件
     */
    fun requestOfflineFile(
        loginInfoModel: LoginInfoModel,
        emitter: io.reactivex.SingleEmitter<String>,
        manualCapture: Boolean
    ) {
        val url =
            "http://${loginInfoModel.ipAddress}/ISAPI/Thermal/channels/2/thermometry/OffLineCapture?format=json\r\n"
        val req = Request.Builder()
            .apply {
                this.url(url)
                this.get()
            }
            .build()
        Logger.d("getOfflineFile", "start: ${System.currentTimeMillis()}")
        // enqueue returns at once; the emitter is completed later on OkHttp's callback thread.
        okHttpClient.newCall(req).enqueue(OfflineResponseCallback(this@OfflineThermalManager, emitter))
    }

    /**
     * 存储离线文件到本地
     */
    fun saveOfflineFiles(file: ByteArray, pic: ByteArray): Resource2<OfflineFileModel> {
        // jpegFrame wraps the thermal picture and jpeg the full raw file; each offset is set to
        // its byte count, for example 3000 for a 3000-byte picture.
        val jpegFrame = JpegFrame()
        jpegFrame.data = pic
        jpegFrame.offset = pic.size
        val jpeg = JpegFrame()
        jpeg.data = file
        jpeg.offset = file.size

        val fileId = makeIdName()
        val savePath = LocalFileUtils.getRawFilePath(fileId,  true)
        // If no raw path can be built, the block is skipped and the final return reports error
        // 10000.
        savePath?.let {
            val thumbnailPath = LocalFileUtils.getThumbnailFilePath(fileId, true)
            Logger.d(
                "saveOfflinePic",
                "saveOfflinePic() called with: offlineFile = [ $file ], offlinePic = [ $pic ]"
            )
            // The thumbnail is written only after the raw file is written; the result depends on
            // writeJpeg alone, and saveJpeg's return value does not change it.
            return if (CaptureBusiness.instance.writeJpeg(jpeg, savePath)) {
                CaptureBusiness.instance.saveJpeg(jpegFrame, thumbnailPath)
                Resource2.success(OfflineFileModel(fileId, savePath, thumbnailPath))
            } else {
                Resource2.error(ErrorCodeReasonException(10000))
            }

        }
        return Resource2.error(ErrorCodeReasonException(10000))
    }

    companion object {
        /**
         * The first access builds the instance under a lock, and every later access returns that
         * same object.
         */
        val instance: OfflineThermalManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OfflineThermalManager()
        }
    }
}
