/*
 * Dismisses the fragment's status dialog on every emitted result, whatever its status or data.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.res.Resource

internal class DismissDialogObserver(private val fragment: OnlineReFragment) : Observer<Resource<Boolean>> {

    override fun onChanged(t: Resource<Boolean>) {
        fragment.statusDialog.dismiss()
    }
}
