package hik.business.yyrj.offlinethermal.presentation.offline

import android.widget.EditText
import app.log.Logger
import app.thermal.sdk.core.R
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 距离输入确认动作
 */
internal class DistanceConfirmAction(
    private val menu: FunctionMenu
) : Function1<ThermalSettingDialog, Unit> {
    
    override fun invoke(dialog: ThermalSettingDialog) {
        onDistanceConfirmed(dialog)
    }
    
    private fun onDistanceConfirmed(dialog: ThermalSettingDialog) {
        // RoundingMode.DOWN truncates toward zero instead of rounding, so 2.37 becomes "2.3" and
        // 2.99 becomes "2.9".
        val df = DecimalFormat("0.0")
        df.roundingMode = RoundingMode.DOWN
        val distanceText = dialog.findViewById<EditText>(R.id.inputContent).text.toString()
        // toFloat throws NumberFormatException on empty or non-numeric input. Formatting follows
        // the default locale, so the result may use a comma.
        var distanceStr = df.format(distanceText.toFloat())
        // 某些语言环境下小数分隔符为逗号
        if (distanceStr.contains(",")) {
            Logger.info("FunctionMenu", "distancevalue $distanceStr")
            distanceStr = distanceStr.replace(",", ".")
        }
        // Parsing only succeeds here because any comma has already been swapped for a dot.
        val value = distanceStr.toFloat()
        menu.uiDistance = value
        // The listener gets the truncated value, after uiDistance is assigned.
        menu.distanceListener?.invoke(menu.uiDistance)
        dialog.dismiss()
        menu.invokeListener()
    }
}
