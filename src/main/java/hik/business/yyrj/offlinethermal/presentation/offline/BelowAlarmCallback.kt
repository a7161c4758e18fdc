/*
 * Records a new below-alarm temperature on the menu as its low limit, then passes the rule and
 * both limits on.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class BelowAlarmCallback(private val menu: FunctionMenu) : (Float) -> Unit {

    override fun invoke(temp: Float) {
        menu.alarmType = (AlarmRuleType.OLMT_BELOW_ALARM.code)
        menu.alramLowTemp = (temp)
        // The high limit is passed as the menu already holds it.
        menu.thermalAlarmAreaListener?.invoke(
            AlarmRuleType.OLMT_BELOW_ALARM,
            menu.alarmHighTemp,
            menu.alramLowTemp
        )
    }
}
