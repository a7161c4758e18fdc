/*
 * Closes the firmware download dialog and then opens the clear-cache dialog. The Unit argument is
 * ignored.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

internal class DismissAndShowAction(private val fragment: HikThermalDeviceSettingFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        onDismissed(p1)
    }

    fun onDismissed(it: Unit) {
        fragment.firmwareDownloadDialog.dismiss()
        fragment.clearCacheDialog.show()
    }

}
