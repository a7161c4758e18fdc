package app.thermal.model

/**
 * 热心点
 */
data class ThermalPoint (
    // x坐标
    val x: Float,
    // y坐标
    val y: Float
)
