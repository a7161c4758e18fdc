package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class AboveAlarmCallback(private val menu: FunctionMenu) : (Float) -> Unit {

    /**
     * Only the high limit changes. The stored low limit goes to the area listener unchanged, if a
     * listener is set.
     */
    override fun invoke(temp: Float) {
        menu.setAlarmType(AlarmRuleType.OLMT_ABOVE_ALARM.code)
        menu.setAlarmHighTemp(temp)
        menu.getThermalAlarmAreaListener()?.invoke(
            AlarmRuleType.OLMT_ABOVE_ALARM,
            menu.getAlarmHighTemp(),
            menu.getAlramLowTemp()
        )
    }
}
