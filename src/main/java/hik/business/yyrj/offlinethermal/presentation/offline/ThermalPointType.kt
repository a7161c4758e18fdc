package hik.business.yyrj.offlinethermal.presentation.offline

/**
 * These are the kinds of measurement point. ThermalPointInfo defaults to Custom.
 */
enum class ThermalPointType {
    High, // 高温点
    Low,// 低温点
    Center,// 中心点
    Custom,// 自定义点
}
