/*
 * Handles a tap by toggling the selection of the fragment's actionSettingBtn image with
 * SecondMenuMode.DEVICE_SETTING; the tapped view itself is not used.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import android.widget.ImageView
import common.thermal.device.core.R

internal class DeviceSettingClickListener(private val fragment: OnlineReFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val actionView = fragment.findCachedViewById(R.id.actionSettingBtn) as ImageView
        fragment.toggleActionSelection(actionView, SecondMenuMode.DEVICE_SETTING)

        return
    }
}
