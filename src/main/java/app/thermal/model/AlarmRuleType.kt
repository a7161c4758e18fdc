package app.thermal.model

/**
 * 0：关闭 OLMT_ALARM_CLOSE
 * 1：高温报警 OLMT_ABOVE_ALARM
 * 2：低温报警 OLMT_BELOW_ALARM
 * 3：区间报警 OLMT_INTERVAL_ALARM
 * 4：防凝露报警 OLMT_CONDENSATION_ALARM
 * 5：保温报警 OLMT_INSULATION_ALARM
 */
enum class AlarmRuleType(val code: Int) {
    /**
     * The codes are 0..5, matching the list above. getCode() gives the value used by the device.
     */
    OLMT_ALARM_CLOSE(0),

    OLMT_ABOVE_ALARM(1),

    OLMT_BELOW_ALARM(2),

    OLMT_INTERVAL_ALARM(3),

    OLMT_CONDENSATION_ALARM(4),

    OLMT_INSULATION_ALARM(5);

}
