/*
 * Drives the screen from the logout result. Loading shows the status dialog. Success closes the
 * dialog, removes SADP devices through the settings view model and navigates to the main screen.
 * Error closes the dialog and shows a toast with the SDK error text.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.ResourceStatus
import app.log.Logger
import widget.util.showToastText

internal class LogoutResultObserver(private val fragment: HikThermalDeviceSettingFragment) : (DataResource<Boolean>) -> Unit {
    override fun invoke(result: DataResource<Boolean>) {
        onLogoutResult(result)
    }

    fun onLogoutResult(result: DataResource<Boolean>) {
        Logger.info(fragment.TAG, "logoutResult status ${result.state}")
        when (result.state) {
            ResourceStatus.LOADING -> fragment.statusDialog.show()
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                fragment.deviceSettingViewModel.removeSadpDevices()
                fragment.navigateToMain()
            }
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                val context = fragment.requireContext()
                // If an error result carries no error object, the !! throws a NullPointerException
                // before any toast is shown.
                context.showToastText(fragment.getNetSdkErrorString(result.error?.errorCode!!))
            }
        }
    }
}
