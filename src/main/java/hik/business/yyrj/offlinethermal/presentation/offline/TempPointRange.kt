/*
 * Holds a numbered range's lowest and highest temperature points; both points can be replaced
 * later.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

class TempPointRange(
    private val index: Int,      // 温度范围编号
    minPoint: ThermalPointPosition,    // 最小温度的点
    maxPoint: ThermalPointPosition     // 最高温度的点
) {
    var minPoint = minPoint
    var maxPoint = maxPoint
}
