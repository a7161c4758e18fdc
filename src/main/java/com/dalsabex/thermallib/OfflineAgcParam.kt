package com.dalsabex.thermallib

/**
 * jni回调，注意JNI字段名不要混淆
 * STOlmtAgcV1  离线阈值命中时的图像色带与测温信息设置
 * OLMT_AGC_TEMP;  温度图像色带字段    0:基础参数的黑热,1到12   1：OLMT_BLACK_HOT; 2:OLMT_WHITE_HOT;  3:OLMT_ALARM_AREA;
 * 4:OLMT_HOTSPOT; 5:OLMT_COLD_POINT;  6:OLMT_PSEUDO_COLOR;    7:OLMT_DARK_LABEL_RED_BACK;                        8:OLMT_LIGHT_LABEL_RED_BACK;
 * 9:OLMT_DARK_LABEL_BLUE_BACK;        10:OLMT_LIGHT_LABEL_BLUE_BACK; 11:OLMT_FIERCE_RED; 12:OLMT_IRONFALL;
 *
 * 温度图像增益字段    0：自动调节 1：手动调节  2：自动优化
 * @property tempAgcMode
 * 结构体内部预留字段
 * @property tempAgcRes
 * 手动模式下高温点
 * @property highTemperature
 * 手动模式下低温点
 * @property lowTemperature
 */
@NoArgsAnnotation
data class OfflineAgcParam(
    var tempAgcMode: Byte = 0,
    val tempAgcRes: ByteArray = ByteArray(0),
    var highTemperature: Float =0f,
    var lowTemperature: Float = 0f
)
