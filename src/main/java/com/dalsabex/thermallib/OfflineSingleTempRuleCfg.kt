package com.dalsabex.thermallib

/**
 * @ClassName OfflineSingleTempRuleCfg
 * @Description 单温规则结构体
 */
@NoArgsAnnotation    //形参为空
data class OfflineSingleTempRuleCfg (
    val ruleIdx: Byte,  //规则索引
    val ruleEnable: Byte,   //规则使能：0-不使能，1-使能
    val regionType: Byte,   //测温区域类型
    val reflectTempEnable: Byte,    //反射温度使能：0-不使能，1-使能
    val ruleName: String,   //规则名称
    val emissionRatio: Float,   //发射率
    val distance: Float,    //测温距离
    val reflectTemp: Float, //反射温度
    val measureTempRegion: Polygon   //测温区域

)
