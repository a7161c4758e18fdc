/*
 * Observes each clear-cache result and drives two dialogs from it: the fragment's shared
 * statusDialog and the cache-cleared dialog passed in. Statuses other than LOADING, ERROR and
 * SUCCESS do nothing. The fragment must already have built statusDialog before any result arrives.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.offline.resource.Resource2
import app.res.ResourceStatus
import app.ui.ids.StatusDialog

/**
 * LOADING and ERROR drive the fragment's statusDialog; the separate result dialog is shown only on
 * SUCCESS.
 */
internal class ClearCacheResultObserver(private val fragment: HikThermalDeviceSettingFragment, val dialog: StatusDialog) : (Resource2<Unit>) -> Unit {
    override fun invoke(it: Resource2<Unit>) {
        when (it.status) {
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
            }
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                // The next step calls requireView, which throws if SUCCESS arrives after the
                // fragment's view is gone.
                dialog.show()
                // the result dialog closes itself after a short delay
                fragment.requireView().postDelayed(DismissDialogRunnable(this), 1500L)
            }
            else -> {
            }
        }
    }
}
