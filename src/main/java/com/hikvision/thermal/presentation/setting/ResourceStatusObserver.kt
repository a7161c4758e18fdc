/*
 * Turns each Resource status of a background operation into dialog feedback: a loading dialog
 * while the operation runs, then a success dialog that closes itself after 1.5 seconds.
 */
package com.hikvision.thermal.presentation.setting

import app.res.ResourceStatus
import app.ui.ids.StatusDialog
import com.hikvision.thermal.data.Resource

internal class ResourceStatusObserver(
    private val fragment: SettingFragment,
    private val loadingDialog: StatusDialog,
    private val successDialog: StatusDialog,
) : (Resource<Unit>) -> Unit {

    override fun invoke(resource: Resource<Unit>) {
        onStatusChanged(resource)
    }

    fun onStatusChanged(resource: Resource<Unit>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                loadingDialog.show()
            }
            ResourceStatus.SUCCESS -> {
                loadingDialog.dismiss()

                successDialog.show()
                // This is posted on the fragment's view, so requireView throws if the fragment has
                // no view when a success arrives.
                fragment.requireView().postDelayed({
                    successDialog.dismiss()
                }, 1500)
            }
            ResourceStatus.ERROR -> loadingDialog.dismiss()
            else -> {
            }
        }
    }
}
