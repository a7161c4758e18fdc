/*
 * Sets the menu to the insulation alarm rule with the given low and high limits and forwards them
 * to the area listener.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class InsulationAlarmCallback(private val menu: FunctionMenu) : (Float, Float) -> Unit {

    /**
     * Parameters arrive low first, but the listener takes high before low.
     */
    override fun invoke(low: Float, high: Float) {
        menu.alarmType = (AlarmRuleType.OLMT_INSULATION_ALARM.code)
        menu.alarmHighTemp = (high)
        menu.alramLowTemp = (low)
        menu.thermalAlarmAreaListener?.invoke(
            AlarmRuleType.OLMT_INSULATION_ALARM,
            menu.alarmHighTemp,
            menu.alramLowTemp
        )
    }
}
