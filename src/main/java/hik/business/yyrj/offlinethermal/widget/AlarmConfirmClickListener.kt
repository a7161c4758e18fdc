/*
 * Handles the confirm click of the single-value alarm dialog. It parses the typed text and
 * truncates it to one decimal place. A value outside -20..550, or text that is not a number, puts
 * the dialog into an error state; any other value closes the dialog and goes to its float
 * callback.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import android.widget.Button
import android.widget.EditText
import app.log.Logger
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView
import java.math.BigDecimal
import java.math.RoundingMode

internal class AlarmConfirmClickListener(private val dialog: AlarmValueDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // toFloatOrNull returns null for empty or non-numeric text, and that null sends the click
        // to the error branch below.
        var finalValue: Float? = dialog.findViewById<EditText>(R.id.inputContent).text.toString().toFloatOrNull()
        Logger.log("OfflineAlarmDialog", "toFloatOrNull: $finalValue")
        if (finalValue != null) {
            // Truncate the entered value to one decimal place
            val value = dialog.findViewById<EditText>(R.id.inputContent).text.toString()
            // The raw text is parsed again as a BigDecimal so it can be cut exactly, without float
            // rounding: "12.39" becomes 12.3 and "-5.67" becomes -5.6.
            val bigDecimal = BigDecimal(value)
            finalValue = bigDecimal.setScale(1, RoundingMode.DOWN).toFloat()
        }
        // Only values from -20 to 550 are accepted
        if (finalValue == null || finalValue < -20 || finalValue > 550) {
            val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)
            tip.text = dialog.context.getString(R.string.PleaseEnterTheValuesInTheRangeOf20To550)
            tip.setTextColor(dialog.context.resources.getColor(R.color.alarm_red_text))

            val inputContent = dialog.findViewById<EditText>(R.id.inputContent)
            inputContent.setTextColor(dialog.context.resources.getColor(R.color.alarm_red_text))

            val confirmBtn = dialog.findViewById<Button>(R.id.confirmBtn)
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.light_gray))
            // The button stays disabled until the next edit, when AlarmInputTextWatcher enables it
            // again.
            confirmBtn.isEnabled = false
            dialog.updateTipArrow()
        } else {
            // The dialog is dismissed before the callback runs, and the callback gets the
            // truncated value.
            dialog.dismiss()
            dialog.floatCallback?.invoke(finalValue)
        }
    }
}
