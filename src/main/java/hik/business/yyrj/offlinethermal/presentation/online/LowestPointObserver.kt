/*
 * Flips the selected state of the lowest-point button whenever the observed resource changes,
 * whatever its status or data. Both lookups return the same cached view, so the assignment is a
 * toggle. The container's status dialog is then dismissed.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.res.Resource
import app.databinding.ResourceIds

internal class LowestPointObserver<T> constructor(private val container: SecondMenuContainer) :
    Observer<Resource<Boolean>> {

    override fun onChanged(resource: Resource<Boolean>) {
        val selectedButton =
            container.findCachedViewById(ResourceIds.actionLowestPointBtn) as ImageView
        val unselectedButton =
            container.findCachedViewById(ResourceIds.actionLowestPointBtn) as ImageView
        selectedButton.isSelected = !unselectedButton.isSelected
        container.statusDialog?.dismiss()
    }
}
