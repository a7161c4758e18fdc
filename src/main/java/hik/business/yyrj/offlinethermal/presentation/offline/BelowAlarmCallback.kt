package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class BelowAlarmCallback(private val menu: FunctionMenu) : (Float) -> Unit {

    /**
     * Only the low limit changes. The stored high limit goes to the area listener unchanged, if a
     * listener is set.
     */
    override fun invoke(temp: Float) {
        menu.setAlarmType(AlarmRuleType.OLMT_BELOW_ALARM.code)
        menu.setAlramLowTemp(temp)
        menu.getThermalAlarmAreaListener()?.invoke(
            AlarmRuleType.OLMT_BELOW_ALARM,
            menu.getAlarmHighTemp(),
            menu.getAlramLowTemp()
        )
    }
}
