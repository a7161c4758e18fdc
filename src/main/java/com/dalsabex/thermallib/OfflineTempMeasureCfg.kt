/*
 * Groups the temperature control, temperature rule and OfflineAgcParam settings with a mutable
 * palette mode byte.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class OfflineTempMeasureCfg(
    val stOfflineTempCtrlCfg: OfflineTempCtrlCfg,
    val stOfflineTempRuleCfg: OfflineTempRuleCfgDynamic,
    val stOfflineAgcParam: OfflineAgcParam,
    var paletteMode: Byte,// 调色板模式
    val res: ByteArray,
)
