/*
 * Handles a tap by toggling the selection of the fragment's actionImagingBtn image with
 * SecondMenuMode.THERMAL_PREVIEW; the tapped view passed in is not used.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import android.widget.ImageView
import common.thermal.device.core.R

internal class ThermalPreviewClickListener(private val fragment: OnlineReFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val actionView = fragment.findCachedViewById(R.id.actionImagingBtn) as ImageView
        fragment.toggleActionSelection(actionView, SecondMenuMode.THERMAL_PREVIEW)

        return
    }
}
