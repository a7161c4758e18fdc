package app.player.types;

/**
 * 云台控制指令
 */
public enum PtzCommand {

    /**
     * 自动控制
     */
    AUTO,
    /**
     * 向上
     */
    UP,
    /**
     * 向下
     */
    DOWN,
    /**
     * 向左
     */
    LEFT,
    /**
     * 向右
     */
    RIGHT,
    /**
     * 向左上角
     */
    LEFT_UP,
    /**
     * 向左下角
     */
    DOWN_LEFT,
    /**
     * 向右上角
     */
    UP_RIGHT,
    /**
     * 向右下角
     */
    RIGHT_DOWN,
    /**
     * 拉近
     */
    ZOOM_IN,
    /**
     * 拉远
     */
    ZOOM_OUT,
    /**
     * 焦点前调
     */
    FOCUS_NEAR,
    /**
     * 焦点后调
     */
    FOCUS_FAR,
    /**
     * 光圈变大
     */
    IRIS_UP,
    /**
     * 光圈变小
     */
    IRIS_DOWN,
    /**
     * 打开关闭照明灯
     */
    LIGHT_POWER,
    /**
     * 打开关闭雨刷
     */
    WIPER_POWER,
    /**
     * 风扇开关控制
     */
    FAN_POWER,
    /**
     * 加热器开关控制
     */
    HEATER_POWER,
    /**
     * 设置预置点/指令
     */
    SET_PRESET,
    /**
     * 清除预置点/指令
     */
    CLE_PRESET,
    /**
     * 转到预置点/调用指令
     */
    GOTO_PRESET

}
