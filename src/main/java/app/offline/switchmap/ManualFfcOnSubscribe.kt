/*
 * Sends command 3411 through NET_DVR_RemoteControl with a NET_DVR_FFC_MANUAL_INFO payload. It
 * emits true when the call reports success, or owner.buildError() when it fails.
 */
package app.offline.switchmap

import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 手动快校订阅逻辑，通过 NET_DVR_RemoteControl 触发。
 */
internal class ManualFfcOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val channel: Int,
) : io.reactivex.SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<Boolean>) {
        val br = HCNetSDKByJNA.NET_DVR_FFC_MANUAL_INFO()
        // dwChannel inside the payload is fixed at 2. The channel argument is used only as the
        // first RemoteControl argument.
        br.dwChannel = 2
        br.dwSize = br.size()
        // write() copies dwChannel and dwSize into native memory. Without it, the SDK reading
        // br.pointer would not see them.
        br.write()
        val manualSuccess = HCNetSDKJNAInstance.getInstance().NET_DVR_RemoteControl(
            channel, 3411, br.pointer, br.size()
        )
        if (manualSuccess) {
            emitter.onSuccess(true)
        } else {
            emitter.onError(owner.buildError())
        }
    }
}
