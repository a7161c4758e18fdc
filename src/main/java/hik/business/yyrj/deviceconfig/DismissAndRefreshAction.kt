/*
 * Dialog callback that closes the dialog, then asks the fragment's view model to log out.
 */
package hik.business.yyrj.deviceconfig

import app.ui.ids.CommonDialog

internal class DismissAndRefreshAction(private val fragment: DeviceSettingFragment) : (CommonDialog) -> Unit {
    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.dismiss()
        fragment.viewModel.logout()
    }
}
