/*
 * Confirms the distance typed into the setting dialog. The text is cut to one decimal, stored as
 * the menu's uiDistance and passed to distanceListener. The dialog is then dismissed and
 * invokeListener runs, so the listener sees the new value before the dialog closes.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.widget.EditText
import app.log.Logger
import app.thermal.sdk.core.R
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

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
        val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
        // DOWN truncates toward zero, so 12.37 gives "12.3", -1.25 gives "-1.2" and 5 gives "5.0".
        df.roundingMode = RoundingMode.DOWN
        val distanceText = dialog.findViewById<EditText>(R.id.inputContent).text.toString()
        // The dialog only confirms text that parses. US symbols keep ASCII digits and a dot in
        // every locale, so the result parses back.
        var distanceStr = df.format(distanceText.toFloat())
        // 某些语言环境下小数分隔符为逗号
        if (distanceStr.contains(",")) {
            Logger.info("FunctionMenu", "distancevalue $distanceStr")
            distanceStr = distanceStr.replace(",", ".")
        }
        val value = distanceStr.toFloat()
        menu.uiDistance = value
        menu.distanceListener?.invoke(menu.uiDistance)
        dialog.dismiss()
        menu.invokeListener()
    }
}
