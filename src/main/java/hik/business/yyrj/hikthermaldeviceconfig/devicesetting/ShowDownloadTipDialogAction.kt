/*
 * Observer for the normal update event; it shows the dialog asking whether to download the new
 * firmware package.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

/**
 * Shows the fragment's downloadTipDialog; the Unit input is ignored.
 */
internal class ShowDownloadTipDialogAction(private val fragment: HikThermalDeviceSettingFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        this.fragment.downloadTipDialog.show()
    }
}
