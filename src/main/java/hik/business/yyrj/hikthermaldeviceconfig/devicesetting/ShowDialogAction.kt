/*
 * Opens the logout dialog when given true. False does nothing.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

internal class ShowDialogAction(private val fragment: HikThermalDeviceSettingFragment) : (Boolean) -> Unit {
    override fun invoke(delete: Boolean) {
        onShowDialog(delete)
    }

    fun onShowDialog(delete: Boolean) {
        if (delete) {
            fragment.logoutDialog.show()
        }
    }
}
