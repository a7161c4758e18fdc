/*
 * Puts the renderer into manual temperature AGC, using the range picked in the menu as the low and
 * high display temperatures, then turns on the fragment's function-menu auto-AGC state.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AgcType
import app.log.Logger

internal class ManualTempRangeCallback(private val fragment: OffLineFragment) :
    (Float, Float) -> Unit {
    override fun invoke(startValue: Float, endValue: Float) {
        Logger.d("OffLineFragment", "setFunctionMenuListener() called with: startValue = [ $startValue ], endValue = [ $endValue ]")
        // When olmtInput is null, all three assignments are skipped, but setFunctionMenuAutoAgc
        // still runs.
        fragment.viewModel.olmtInput?.AGCType = (AgcType.OLMT_AGC_TYPE_MANUAL_TEMP.code)
        fragment.viewModel.olmtInput?.agcLowShowTemp = (startValue)
        fragment.viewModel.olmtInput?.agcHighShowTemp = (endValue)
        fragment.setFunctionMenuAutoAgc(true)
    }
}
