/*
 * Changes the palette in the camera parameters through the DVRConfig calls. NET_DVR_GetDVRConfig
 * command 3368 fills a NET_DVR_CAMERAPARAMCFG_EX, only byPaletteMode is replaced with the code of
 * the chosen PseudoColor2, and NET_DVR_SetDVRConfig command 3369 writes the struct back from the
 * same native memory. So every other camera parameter returns as it was read. A failure in either
 * call emits owner.buildError().
 */
package app.offline.switchmap

import app.log.Logger
import app.thermal.model.PseudoColor2
import com.sun.jna.ptr.IntByReference
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 设置伪彩订阅逻辑。
 * 用 GetDVRConfig(3368) 读设备当前相机参数 → 改 byPaletteMode → SetDVRConfig(3369)。
 */
internal class SetPseudoColorOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val channel: Int,
    private val colorMode: PseudoColor2,
) : io.reactivex.CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        val struCameraParamCfg =
            HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
        // IntByReference gives the SDK a place to write back the number of bytes it returned.
        val cameraParamRetSizeRef = IntByReference(0)
        when (HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(
            channel,
            3368,
            2,
            struCameraParamCfg.pointer,
            struCameraParamCfg.size(),
            cameraParamRetSizeRef
        )) {
            true -> {
                Logger.debug(
                    owner.tag, "getPseudoColor success"
                )
                // read() loads the SDK's reply into the fields. dwSize is then set to this
                // struct's size so the write carries a consistent length, and write() copies the
                // edit back to native memory.
                struCameraParamCfg.read()
                struCameraParamCfg.dwSize = struCameraParamCfg.size()
                struCameraParamCfg.byPaletteMode =
                    colorMode.code.toByte()
                struCameraParamCfg.write()
                val success2 = HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRConfig(
                    channel,
                    3369,
                    2,
                    struCameraParamCfg.pointer,
                    struCameraParamCfg.size()
                )
                // When SetDVRConfig fails, onError is sent. Otherwise the Completable completes.
                if (!success2) {
                    owner.logError("setPseudoColor setDVRConfig")
                    emitter.onError(owner.buildError())
                } else emitter.onComplete()
                Logger.debug(
                    owner.tag, "setPseudoColor success"
                )
            }
            else -> {
                owner.logError("setPseudoColor getDVRConfig")
                emitter.onError(owner.buildError())
            }
        }
    }
}
