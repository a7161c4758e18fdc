package com.dalsabex.thermallib

/**
 * 颜色报警类型
 */
enum class COLOR_ALARM_TYPE(val value: Int) {
    /// 没有模式
   OLMT_ALARM_CLOSE(0),

    /// 超温报警
    OLMT_ABOVE_ALARM(1),

   /// 低温报警
    OLMT_BELOW_ALARM(2),

    /// 区间报警
   OLMT_INTERVAL_ALARM(3),

    /// 结露水温
    OLMT_CONDENSATION_ALARM(4),

    /// 保温水温报警
    OLMT_INSULATION_ALARM(5)
}
