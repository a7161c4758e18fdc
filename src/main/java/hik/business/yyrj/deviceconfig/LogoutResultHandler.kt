/*
 * Reacts to logout results: the status dialog is shown while loading and dismissed on either
 * outcome. On success the device is dropped from the stored logged-on list and the app navigates
 * to the main fragment by deep link. On error the SDK error text is shown as a toast.
 */
package hik.business.yyrj.deviceconfig

import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.ResourceStatus
import widget.util.showToastText
import app.log.Logger

/**
 * 注销回调
 */

internal class LogoutResultHandler(private val fragment: DeviceSettingFragment):( DataResource<Boolean>) ->Unit {
    override fun invoke(logoutResult: DataResource<Boolean>) {
        Logger.debug(fragment.TAG, "logoutResult status ${logoutResult.state}")
        when (logoutResult.state) {
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                fragment.viewModel.removeDevice()
                // When arguments exist, mainFragmentId (0 if the key is absent) is popped
                // inclusively, removing it and everything above it from the back stack. With no
                // arguments, navOptions is null and navigation uses the defaults.
                val mainFragmentId = fragment.arguments?.getInt("mainFragmentId", 0)
                val navOptions = mainFragmentId?.let {
                    NavOptions.Builder().setPopUpTo(it, true).build()
                }
                val uri = Uri.parse("app://mainFragment")
                NavHostFragment.findNavController(fragment).navigate(uri,navOptions) // 返回设备列表
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                showToastText(fragment.requireContext(),getNetSdkErrorString(fragment,logoutResult.error!!.errorCode))
            }
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
        }
    }



}
