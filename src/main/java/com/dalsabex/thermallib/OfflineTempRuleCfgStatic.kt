/*
 * Groups offline temperature rule configs by shape, pairing a count with an array of single-rule
 * configs for points, lines, polygons and ellipses.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class OfflineTempRuleCfgStatic (
    var pointRuleCnt: Int,
    var lineRuleCnt: Int,
    var polygonRuleCnt: Int,
    val ellipseRuleCnt: Int,
    var pointRuleInfo: Array<OfflineSingleTempRuleCfg>,
    var lineRuleInfo: Array<OfflineSingleTempRuleCfg>,
    var polygonRuleInfo: Array<OfflineSingleTempRuleCfg>,
    var ellipseRuleInfo: Array<OfflineSingleTempRuleCfg>
)
