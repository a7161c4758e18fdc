/*
 * Observer for the forced update event; it shows the dialog asking the user to switch networks
 * before downloading.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

/**
 * Shows the fragment's switchNetworkDialog; the Unit input is ignored.
 */
internal class ShowSwitchNetworkDialogAction(private val fragment: HikThermalDeviceSettingFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        this.fragment.switchNetworkDialog.show()
    }
}
