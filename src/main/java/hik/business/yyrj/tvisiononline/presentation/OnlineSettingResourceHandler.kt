/*
 * Applies online-setting results to the fragment. LOADING shows the status dialog, and both
 * outcomes dismiss it. Success passes the data to the view model and then refreshes the tool
 * icons. Failure toasts the NetSDK message for the error code.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.ResourceStatus
import hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity
import widget.util.showFragmentToast

internal class OnlineSettingResourceHandler(private val fragment: OnlineFragment) : (DataResource<OnlineSettingEntity>) -> Unit{
    override fun invoke(resource: DataResource<OnlineSettingEntity>) {
        handleSettingResource(resource)
    }

    private fun handleSettingResource(resource: DataResource<OnlineSettingEntity>) {
        when (resource.state){
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                // The dialog is dismissed before the data check, so a SUCCESS with null data still
                // closes it.
                resource.data?.let {
                    fragment.viewModel.applySettings(it)
                    fragment.refreshToolIcons()
                }
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                // A null error closes the dialog without any message.
                resource.error?.let {
                    showFragmentToast(fragment, getNetSdkErrorString(fragment.requireContext(), it.errorCode))
                }
            }
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
        }
    }

}
