/*
 * Builds one ThermometryDevice by running four owner loaders in a fixed order on a single shared
 * result object: basic parameters, preset info, pseudo-color and then ISP camera parameters. The
 * first loader that returns false stops the chain and emits owner.buildError(). The filled object
 * is emitted only if all four loaders succeed.
 */
package app.offline.switchmap

import app.log.Logger
import app.thermal.model.ThermometryDevice

/**
 * 测温设备信息读取订阅逻辑。
 * 依次调用 owner 的读取函数填充结果，任一失败即 onError。
 */
internal class DeviceInfoOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val channel: Int,
) : io.reactivex.SingleOnSubscribe<ThermometryDevice> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<ThermometryDevice>) {
        Logger.debug(owner.tag, "getAllDeviceInfo request")
        val result = ThermometryDevice()
        // If the emitter is already disposed, this returns without emitting anything and without
        // any loader touching the device.
        if (emitter.isDisposed) {
            Logger.error(owner.tag, "getAllDeviceInfo isDisposed")
            return
        }
        if (!owner.loadBasicParam(channel, result)) {
            emitter.onError(owner.buildError())
            return
        }
        if (!owner.loadPresetInfo(channel, result)) {
            emitter.onError(owner.buildError())
            return
        }
        if (!owner.loadPseudoColor(channel, result)) {
            emitter.onError(owner.buildError())
            return
        }
        if (!owner.loadIspCameraParam(channel, result)) {
            emitter.onError(owner.buildError())
            return
        }
        emitter.onSuccess(result)
    }
}
