/*
 * Maps login-state resources onto the online screen. LOADING shows the status dialog. ERROR
 * dismisses it, shows the disconnected toast and navigates up. SUCCESS compares the returned
 * serial number with the view model's current login; a mismatch takes the same exit as an error,
 * and a match calls onLoginConfirmed.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.navigation.fragment.NavHostFragment
import app.log.Logger
import app.res.DataResource
import app.res.ResourceStatus
import app.resources3.StringResources
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import widget.util.showFragmentToastRes

internal class LoginStateObserver(private val fragment: OnlineFragment) : (DataResource<LoginInfoModel>) -> Unit {
    override fun invoke(resource: DataResource<LoginInfoModel>) {
        handleLoginResult(resource)
    }

    private fun handleLoginResult(resource: DataResource<LoginInfoModel>) {
        when (resource.state) {
            ResourceStatus.SUCCESS -> {
                // A SUCCESS without data does nothing, so a dialog shown during LOADING stays up.
                resource.data?.let {
                    // If viewModel.loginInfo is null, any non-null returned serial number counts
                    // as a different device and forces the exit.
                    if (it.serialNo != fragment.viewModel.loginInfo?.serialNo) {
                        fragment.statusDialog.dismiss()
                        showFragmentToastRes(fragment, StringResources.TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain)
                        NavHostFragment.findNavController(fragment).navigateUp()
                        // Returning here skips onLoginConfirmed, which runs only for the same
                        // device.
                        return
                    }
                    fragment.viewModel.onLoginConfirmed()
                }
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                Logger.log("OnlineFragment", "toMainFragment")
                showFragmentToastRes(fragment, StringResources.TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain)
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
        }
    }
}
