/*
 * Copies an alarm rule and its limits into the view model's input, then has the fragment redraw
 * the thermal data.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType

internal class AlarmRangeCallback(private val fragment: OffLineFragment) : (AlarmRuleType, Float, Float) -> Unit {

    override fun invoke(type: AlarmRuleType, high: Float, low: Float) {
        // If olmtInput is null, all three assignments are skipped but the refresh still runs.
        fragment.viewModel.olmtInput?.apply {
            colorAlarmType = type.code
        }

        fragment.viewModel.olmtInput?.apply {
            highAlarmTemp = high
        }

        fragment.viewModel.olmtInput?.apply {
            lowAlarmTemp = low
        }
        fragment.refreshThermalData()

    }
}
