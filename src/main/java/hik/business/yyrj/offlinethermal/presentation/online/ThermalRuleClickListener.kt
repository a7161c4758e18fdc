/*
 * Handles a tap by toggling the selection of the fragment's actionThermalRuleBtn image with
 * SecondMenuMode.THERMAL_RULE; the tapped view passed in is not used.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import android.widget.ImageView
import common.thermal.device.core.R

internal class ThermalRuleClickListener(private val fragment: OnlineReFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val actionView =
            fragment.findCachedViewById(R.id.actionThermalRuleBtn) as ImageView
        fragment.toggleActionSelection(actionView, SecondMenuMode.THERMAL_RULE)

        return
    }
}
