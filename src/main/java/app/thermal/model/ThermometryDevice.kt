package app.thermal.model

/**
 * 测温设备
 */
data class ThermometryDevice (
    /**
     * 辐射率
     */
    var emissivity: Float = 0F,
    /**
     * 距离
     */
    var distance: Float = 0F,
    /**
     * 环境温度
     */
    var environmentTemperature: Int = 0,

    var thermometryUnit: ThermometryUnitType = ThermometryUnitType.ThermometryUnitTypeCelsius,


    /**
     * 使能中心点测温
     */
    var enableCenterTem: Boolean = false,
    /**
     * 使能最高温
     */
    var enableHighTem: Boolean = false,
    /**
     * 使能最低温
     */
    var enableLowTem: Boolean = false,

    /**
     * 预设规则列表
     */
    var presetInfoArray: MutableList<ThermometryPresetInfo> = mutableListOf(),

    /**
     * 伪彩色类型
     */
    var pseudoColor: PseudoColor2 = PseudoColor2.HotWhite,


    /**
     * 热成像模式
     */
    var thermalMode: ThermalMode = ThermalMode.MODE_THERMAL,
)
