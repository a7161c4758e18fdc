/*
 * Applies a new pseudo-colour palette to the view model input, first switching the colour alarm to
 * closed, then has the fragment redraw the thermal data.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AlarmRuleType
import app.thermal.model.PseudoColor2 as PseudoColor

internal class PseudoColorCallback(private val fragment: OffLineFragment) : (PseudoColor) -> Unit {

    override fun invoke(code: PseudoColor) {
        fragment.viewModel.olmtInput?.apply {
            colorAlarmType = AlarmRuleType.OLMT_ALARM_CLOSE.code
        }
        fragment.viewModel.olmtInput?.apply {
            pseudoColorType = code.code
        }
        fragment.refreshThermalData()

    }
}
