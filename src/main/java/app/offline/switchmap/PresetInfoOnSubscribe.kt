/*
 * Edits the device's thermometry preset rules with a read-modify-write. NET_DVR_GetSTDConfig
 * command 3624 fills a NET_DVR_THERMOMETRY_PRESETINFO, the rule list is applied to its
 * struPresetInfo slots in memory, and NET_DVR_SetSTDConfig command 3625 writes the whole struct
 * back. Only rules of type ThermometryPresetInfoTypeFrame with a non-null action are applied; all
 * others are skipped. ADD stores the slot it picked in the rule's presetIndex, so the caller's
 * ThermometryPresetInfo objects are changed. The Completable completes only after a successful
 * write.
 */
package app.offline.switchmap

import app.log.Logger
import app.thermal.model.PresetActionType
import app.thermal.model.ThermometryPresetInfo
import app.thermal.model.ThermometryPresetInfoType
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance

/**
 * 设置预置规则订阅逻辑。
 * 遍历规则列表，按 ADD/MODIFY/DELETE 操作更新 preset 结构体的 struPresetInfo 数组，
 * 然后写回设备。
 */
internal class PresetInfoOnSubscribe(
    private val owner: ThermalRepositoryImpl,
    private val presetRules: List<ThermometryPresetInfo>,
    private val channel: Int,
) : io.reactivex.CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        // A disposed emitter stops the work before any SDK call, and no signal is sent.
        if (emitter.isDisposed) {
            Logger.error(owner.tag, "operateThermometryPresetInfo isDisposed")
            return
        }
        val presetinfo =
            HCNetSDKByJNA.NET_DVR_THERMOMETRY_PRESETINFO()
        // dwsize is set and written to native memory so the SDK finds the struct length before it
        // fills the buffer.
        presetinfo.dwsize = presetinfo.size()
        presetinfo.write()
        var condBAP =
            HCNetSDKByJNA.NET_DVR_THERMOMETRY_COND()
        condBAP.dwsize = condBAP.size()
        // The condition buffer carries dwChannel 2. The channel argument is passed only as the
        // first SDK argument.
        condBAP.dwChannel = 2
        condBAP.write()
        var structStdConfig =
            HCNetSDKByJNA.NET_DVR_STD_CONFIG()
        // For the read, the preset struct is the output buffer and no input buffer is given. The
        // config struct holds only pointers and sizes, so it is written after they are filled in.
        structStdConfig.lpOutBuffer = presetinfo.pointer
        structStdConfig.dwOutSize = presetinfo.size()
        structStdConfig.lpInBuffer = null
        structStdConfig.lpCondBuffer = condBAP.pointer
        structStdConfig.dwCondSize = condBAP.size()
        structStdConfig.write()
        // Logs every requested rule before the device is read.
        for (presetRule in presetRules) {
            Logger.debug(
                "operateThermometryPresetInfo", presetRule.toString() + "/n"
            )
        }
        when (HCNetSDKJNAInstance.getInstance().NET_DVR_GetSTDConfig(
            channel,
            3624,
            structStdConfig.pointer
        )) {
            true -> {
                // read() copies the native memory that the SDK filled back into the Kotlin fields.
                // The edits below operate on those fields, not on native memory.
                structStdConfig.read()
                condBAP.read()
                presetinfo.read()
                for (item in presetRules) {
                    // Rules without an action type are skipped.
                    val actionType: PresetActionType = item.presetInfoActionType ?: continue
                    when (actionType) {
                        PresetActionType.ADD -> if (item.presetType === ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame) {
                            // ADD takes the first slot whose byEnabled is 0. For example, with
                            // slots 0 and 1 enabled and slot 2 free, byRuleID becomes 3 and
                            // presetIndex becomes 2. If every slot is enabled, nothing is added
                            // and presetIndex keeps its previous value.
                            for (index in presetinfo.struPresetInfo.indices) {
                                val info =
                                    presetinfo.struPresetInfo[index]
                                if (info.byEnabled.toInt() == 0) {
                                    info.byEnabled = 1.toByte()
                                    info.byRuleID = (index + 1).toByte()
                                    info.byRuleCalibType = 1
                                    // dwPointNum is always 4. Point i of thermalRange goes to
                                    // struPos[i], so a thermalRange longer than struPos makes the
                                    // index throw.
                                    info.struRegion.dwPointNum = 4
                                    item.presetIndex = index
                                    for (presetIndex in item.thermalRange.indices) {
                                        val thermaRegion = item.thermalRange[presetIndex]
                                        info.struRegion.struPos[presetIndex].fX =
                                            thermaRegion.x
                                        info.struRegion.struPos[presetIndex].fY =
                                            thermaRegion.y
                                    }
                                    // The break keeps one rule from claiming several free slots.
                                    break
                                }
                            }
                        }
                        PresetActionType.MODIFY -> if (item.presetType === ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame) {
                            // MODIFY rewrites the slot named by presetIndex, which must be a valid
                            // index into struPresetInfo. It re-enables the slot and overwrites
                            // only as many points as thermalRange holds, leaving any later points
                            // unchanged.
                            val presetInfo =
                                presetinfo.struPresetInfo[item.presetIndex]
                            presetInfo.byEnabled = 1
                            presetInfo.byRuleCalibType = 1
                            presetInfo.struRegion.dwPointNum = 4
                            for (thermalIndex in item.thermalRange.indices) {
                                val thermaRegion =
                                    item.thermalRange[thermalIndex]
                                presetInfo.struRegion.struPos[thermalIndex].fX =
                                    thermaRegion.x
                                presetInfo.struRegion.struPos[thermalIndex].fY =
                                    thermaRegion.y
                            }
                        }
                        PresetActionType.DELETE -> if (item.presetType === ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame) {
                            val presetInfo =
                                presetinfo.struPresetInfo[item.presetIndex]
                            // DELETE disables the slot and zeroes only as many points as the
                            // rule's thermalRange holds. byRuleID keeps the value read from the
                            // device.
                            presetInfo.byEnabled = 0
                            presetInfo.byRuleCalibType = 1
                            presetInfo.struRegion.dwPointNum = 4
                            for (thermalIndex in item.thermalRange.indices) {
                                presetInfo.struRegion.struPos[thermalIndex].fX =
                                    0.0f
                                presetInfo.struRegion.struPos[thermalIndex].fY =
                                    0.0f
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // After a read failure onError is sent and the write below is skipped.
                owner.logError("operateThermometryPresetInfo getSTDConfig")
                emitter.onError(owner.buildError())
                return
            }
        }
        // write() pushes the edited Kotlin fields into native memory. Without it, the SDK would
        // receive the values as they were read.
        presetinfo.write()
        // Fresh condition and config structs are built for the write. presetinfo becomes the input
        // buffer, and the output buffer is null.
        condBAP = HCNetSDKByJNA.NET_DVR_THERMOMETRY_COND()
        condBAP.dwsize = condBAP.size()
        condBAP.dwChannel = 2
        condBAP.write()
        structStdConfig =
            HCNetSDKByJNA.NET_DVR_STD_CONFIG()
        structStdConfig.lpOutBuffer = null
        structStdConfig.dwInSize = presetinfo.size()
        structStdConfig.lpCondBuffer = condBAP.pointer
        structStdConfig.dwCondSize = condBAP.size()
        structStdConfig.lpInBuffer = presetinfo.pointer
        structStdConfig.write()
        when (HCNetSDKJNAInstance.getInstance().NET_DVR_SetSTDConfig(
            channel,
            3625, structStdConfig.pointer
        )) {
            true -> {
                emitter.onComplete()
                Logger.debug(
                    owner.tag, "operateThermometryPresetInfo setSTDConfig success"
                )
            }
            else -> {
                owner.logError("operateThermometryPresetInfo setSTDConfig ")
                // The error is sent only if the emitter is not already disposed.
                if (!emitter.isDisposed) emitter.onError(owner.buildError())
            }
        }
    }
}
