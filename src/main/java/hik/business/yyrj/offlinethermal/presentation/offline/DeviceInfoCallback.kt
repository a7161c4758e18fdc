/*
 * Shows the picture's device model and serial number in a dialog. The data comes from the view
 * model's picture info. When that info or its device info is null, no dialog appears.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.resources3.StringResources
import app.databinding.StyleIds
import app.log.Logger
import hik.business.yyrj.offlinethermal.widget.DeviceInfoDialog

internal class DeviceInfoCallback(
    private val menu: FunctionMenu,
    private val fragment: OffLineFragment
) : () -> Unit {
    override fun invoke() {
        val deviceInfo = fragment.viewModel.picInfo?.deviceInfo
        if (deviceInfo != null) {
            Logger.d("OffLineFragment","devSerialno "+ deviceInfo.devSerialno)
            // Shows only the last nine characters of the serial. A serial shorter than nine
            // characters is shown whole.
            val subString =deviceInfo.devSerialno.substring((deviceInfo.devSerialno.length-9).coerceAtLeast(0),deviceInfo.devSerialno.length)
            // The template has two %s slots, filled in order with the model and the serial tail.
            val template = fragment.getString(StringResources.ModelH5XUJMMQ) + ":%s\n" +
                    fragment.getString(StringResources.SerialNumber) + ":%s"
            // Example: a 12-character serial "ABCDEFGHIJKL" gives a start index of 12 − 9 = 3, so
            // "DEFGHIJKL" is shown.
            val content =
                String.format(template, deviceInfo.devModel, subString)
            val deviceInfoDialog = DeviceInfoDialog(menu.context, StyleIds.RoundCornerDialog)
            deviceInfoDialog.setContent(content)
            deviceInfoDialog.show()
        }
    }
}
