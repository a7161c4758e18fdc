package hik.business.yyrj.offlinethermal.presentation.offline

/**
 * 测温点位置类
 */
data class ThermalPointPosition(var x: Float, var y: Float)
