package com.dalsabex.thermallib

/**
 * The var fields tempUnit, emissionRatio, enviroTemp and humidityTemp can change in place.
 * Data-class equality compares res by array reference, so equal bytes in separate arrays count as
 * unequal.
 */
@NoArgsAnnotation
data class OfflineTempCtrlCfg(
    val enable: Byte,// 测温模式使能
    val streamWithTemp: Byte,// 码流是否携带温度
    val captureWithTemp: Byte,// 抓图的图片是否携带温度
    val tempRangeIdx: Byte,// 温度区间
    var tempUnit: Byte,// 温度单位
    val rawUploadInterval: Byte,// 温度表上传间隔
    val streamWithRaw: Byte,// 码流是否带温度表数据
    val tempLineMode: Byte,// 温度线模式
    val imageMode: Byte,// 图像模式
    val distanceUnit: Byte,// 距离单位
    val res: ByteArray,
    var emissionRatio: Float, // 辐射率
    var enviroTemp: Int, // 环境温度
    var humidityTemp: Int, // 湿度温度
    val correctTemp: Int, // 校正温度
    val specialPointTemp: OfflineSplPointThmCfg,// 特殊点温度
    val colorInfo: OfflineAlarmColorCfg
)
