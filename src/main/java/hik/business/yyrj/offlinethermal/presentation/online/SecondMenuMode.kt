package hik.business.yyrj.offlinethermal.presentation.online

/**
 * 第二菜单模式
 *
 * - [THERMAL_PREVIEW] 预览时，显示成像模式按钮
 * - [DEVICE_SETTING] 设备设置时，显示设备设置按钮
 * - [TEMPERATURE_UNIT] 温度单位
 * - [PSEUDO] 伪彩
 * - [THERMAL_RULE] 测温规则
 *
 * */
enum class SecondMenuMode {
    /**
     * 预览
     * */
    THERMAL_PREVIEW,

    /**
     * 设备设置
     * */
    DEVICE_SETTING,

    /**
     * 温度单位
     * */
    TEMPERATURE_UNIT,

    /**
     * 伪彩
     * */
    PSEUDO,

    /**
     * 测温规则
     * */
    THERMAL_RULE,

    /**
     * 对讲
     * */
    MICPHONE
}
