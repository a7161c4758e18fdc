/*
 * Describes one rectangular area with its id, type, temperature limits, alarm limit and its
 * hottest and coldest points.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

class ThermalAreaSettings(
    val areaId: Int,            // 矩形ID
    private val areaType: Int,         // 矩形类型
    minPoint: ThermalPointPosition,   // 最小温度点
    maxPoint: ThermalPointPosition,   // 最高温度点
    val highTemp: Float,          // 高温值
    val lowTemp: Float,           // 低温值

    // 矩形框规则
    val alarmLimit: Float
) {
    // 最小温度点
    var minPoint = minPoint
        /**
         * Only this class can move the points; other code can only read them.
         */
        private set

    // 最高温度点
    var maxPoint = maxPoint
        private set
}
