package app.thermal.model

/**
 * 校准模式
 */
enum class CalibrationMode(val code: Int) {
    //不生效
    Useless(0),
    //自动校准
    Auto(1),
    //手动校准
    Manual(2);

    /**
     * A code of 0 means the calibration setting does not take effect.
     */
}
