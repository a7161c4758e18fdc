/*
 * Observes settings-load results for OnlineFragment and drives the status dialog, player setup and
 * view model from each resource state. A null contentIfNotHandled is ignored.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.lifecycle.Observer
import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.Event
import app.res.ResourceStatus
import hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity
import widget.util.showFragmentToast

internal class OnlineSettingObserver<T>(private val fragment: OnlineFragment) : Observer<Event<DataResource<OnlineSettingEntity>>> {
    override fun onChanged(result: Event<DataResource<OnlineSettingEntity>>) {
        val resource=result.contentIfNotHandled
        if(resource!=null){
            when(resource.state){

                // On success, the player is set up first. Then view model state is reset before
                // the loaded settings are applied, and finally the tool icons are refreshed.
                ResourceStatus.SUCCESS ->{
                    fragment.setupPlayer()
                    fragment.viewModel.resetAllStates()
                    fragment.viewModel.applySettings(resource.data)
                    fragment.refreshToolIcons()
                }

                // On error, the settings load is marked as failed and the status dialog is hidden.
                ResourceStatus.ERROR -> {
                    fragment.viewModel.settingsLoadFailed().set(true)
                    fragment.statusDialog.dismiss()
                    // The NetSDK error text is toasted only when an error object is attached.
                    resource.error?.let {
                        fragment.showFragmentToast(fragment.requireContext().getNetSdkErrorString(it.errorCode))
                    }
                }
                // Loading shows the status dialog, which the error branch dismisses.
                ResourceStatus.LOADING -> {
                    fragment.statusDialog.show()
                }
            }
        }
    }

}
