/*
 * Records a new above-alarm temperature on the menu as its high limit, then passes the rule and
 * both limits on.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class AboveAlarmCallback(private val menu: FunctionMenu) : (Float) -> Unit {

    override fun invoke(temp: Float) {
        menu.alarmType = (AlarmRuleType.OLMT_ABOVE_ALARM.code)
        menu.alarmHighTemp = (temp)
        // The low limit is passed as the menu already holds it.
        menu.thermalAlarmAreaListener?.invoke(
            AlarmRuleType.OLMT_ABOVE_ALARM,
            menu.alarmHighTemp,
            menu.alramLowTemp
        )
    }
}
