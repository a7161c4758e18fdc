/*
 * Switches the thermal render input to the automatic line AGC mode and then asks the fragment to
 * render the picture again, so the new mode is applied at once.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.AgcType

internal class AutoAgcCallback(private val fragment: OffLineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.olmtInput?.AGCType = (AgcType.OLMT_AGC_TYPE_AUTO_LINE.code)
        fragment.refreshThermalData()
    }
}
