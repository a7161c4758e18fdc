package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.offline.resource.Resource2

internal class DismissDialogObserver(private val fragment: OnlineReFragment) : Observer<Resource2<Boolean>> {

    override fun onChanged(t: Resource2<Boolean>) {
        // Dismisses the loading dialog for any result, including null or an error.
        fragment.loadingDialog.dismiss()
    }
}
