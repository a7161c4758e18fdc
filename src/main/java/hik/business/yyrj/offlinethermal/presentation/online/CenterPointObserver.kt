/*
 * Observes center-point update events; each delivery flips the center-point button's selection in
 * the second menu and closes the container's status dialog if one exists.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.res.Event
import app.res.Resource
import app.log.Logger
import common.thermal.lib.core.R

class CenterPointObserver<T: Event<Resource<Boolean>>>(private val container: SecondMenuContainer)
    : Observer<T> {
    override fun onChanged(t: T) {
        Logger.info(
            "OnlineFragmentRe",
            "setCenterPoint ${container.findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected}"
        )
        // The event payload is never read, so the flip happens whatever the resource holds.
        container.findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected =
            container.findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected.not()
        container.statusDialog?.dismiss()
    }
}
