package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class InsulationAlarmCallback(private val menu: FunctionMenu) : (Float, Float) -> Unit {

    /**
     * Parameters arrive as low then high, but the listener takes high then low.
     */
    override fun invoke(low: Float, high: Float) {
        menu.setAlarmType(AlarmRuleType.OLMT_INSULATION_ALARM.code)
        menu.setAlarmHighTemp(high)
        menu.setAlramLowTemp(low)
        menu.getThermalAlarmAreaListener()?.invoke(
            AlarmRuleType.OLMT_INSULATION_ALARM,
            menu.getAlarmHighTemp(),
            menu.getAlramLowTemp()
        )
    }
}
