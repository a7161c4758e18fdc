package com.dalsabex.thermallib

/**
 * All eight fields are Int, so equals compares the counts and the p fields as plain numbers.
 */
@NoArgsAnnotation
data class OfflineTempRuleCfgDynamic(
    val pointRuleCnt: Int,//点测温规则个数
    val lineRuleCnt: Int,//线测温规则个数
    val polygonRuleCnt: Int,//多边形测温规则个数
    val ellipseRuleCnt: Int,//圆形测温规则个数
    val pPointRuleInfo: Int,//点测温规则数据
    val pLineRuleInfo: Int,//线测温规则数据
    val pPolygonRuleInfo: Int,//多边形测温规则数据
    val pEllipseRuleInfo: Int// 圆形测温规则数据
)
