/*
 * Dismisses the text dialog and sends the settings fragment to its main screen, the same steps as
 * DismissAndRebootAction.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import hik.common.toast.uicommon.widget.SingleTextDialog

internal class DismissAndRestartAction(private val fragment: HikThermalDeviceSettingFragment) : (SingleTextDialog) -> Unit {
    override fun invoke(it: SingleTextDialog) {
        it.dismiss()
        fragment.navigateToMain()
    }
}
