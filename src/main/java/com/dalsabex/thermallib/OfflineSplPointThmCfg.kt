package com.dalsabex.thermallib

/**
 * @ClassName OfflineSplPointThmCfg
 * @Description 热点参数结构体
 */
@NoArgsAnnotation    //形参为空
data class OfflineSplPointThmCfg(
    val reflectTempEnable: Byte,    //反射温度：0-不使能，1-使能
    val res: ByteArray,
    val reflectTemp: Float, //反射温度
    var distance:Float,
    val maxPointParam: OfflineSplPointParam,        //最大点
    val minPointParam: OfflineSplPointParam,        //最小点
    val centerPointParam: OfflineSplPointParam     //中心点
)
