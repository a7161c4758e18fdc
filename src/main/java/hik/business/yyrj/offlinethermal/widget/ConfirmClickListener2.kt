/*
 * Checks the lower and upper temperature fields of OfflineAlarmRegionDialog when its confirm
 * button is pressed. It either reports the first problem found, or closes the dialog and passes
 * the accepted pair on. Both texts are parsed and truncated to one decimal, then checked in a
 * fixed order: left range, right range, then left strictly below right. Each failing check turns
 * the tip and the offending field red, greys the confirm text, focuses the field, calls the
 * dialog's updateDropDownIcon and returns early. On success the dialog is dismissed before its
 * onRangeChanged callback, if set, receives both values.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import android.widget.Button
import android.widget.EditText
import app.log.Logger
import app.databinding.ColorIds
import app.databinding.ResourceIds
import app.resources3.StringResources
import at.blogc.android.views.ExpandableTextView
import java.math.BigDecimal
import java.math.RoundingMode

internal class ConfirmClickListener2(
    private val dialog: OfflineAlarmRegionDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Null when the field is empty or not a number; a null on either side is caught by the
        // range checks below.
        var leftTemp: Float? =
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).text.toString()
                .toFloatOrNull()
        var rightTemp: Float? =
            dialog.findViewById<EditText>(ResourceIds.inputContentRight).text.toString()
                .toFloatOrNull()

        // 两个输入都是数字时裁切到小数点后一位
        // 判断左温度和右温度是否在范围内
        // 不合规弹出提示用户输入有效温度
        if (leftTemp != null && rightTemp != null) {
            // Re-parses the typed text instead of the Float, so truncation works on the digits the
            // user entered. RoundingMode.DOWN cuts toward zero: "25.68" becomes 25.6 and "-3.19"
            // becomes -3.1. This only happens when both fields parse, so a lone valid side is
            // range-checked untruncated.
            leftTemp =
                BigDecimal(dialog.findViewById<EditText>(ResourceIds.inputContentLeft).text.toString())
                    .setScale(1, RoundingMode.DOWN).toFloat()
            rightTemp =
                BigDecimal(dialog.findViewById<EditText>(ResourceIds.inputContentRight).text.toString())
                    .setScale(1, RoundingMode.DOWN).toFloat()
        }

        // Bounds are inclusive: -20 and 550 pass, -20.1 fails. The left side is checked first, so
        // when both sides are bad only the left field is marked.
        if (leftTemp == null
            || leftTemp < -20f
            || leftTemp > 550f
        ) {
            dialog.findViewById<ExpandableTextView>(ResourceIds.dialogTip).apply {
                text = dialog.context.getString(
                    StringResources.PleaseEnterTheValuesInTheRangeOf20To550
                )
                setTextColor(dialog.context.resources.getColor(ColorIds.alarm_red_text))
            }.also {
                dialog.findViewById<EditText>(ResourceIds.inputContentLeft).setTextColor(
                    dialog.context.resources.getColor(ColorIds.alarm_red_text)
                )
                dialog.findViewById<Button>(ResourceIds.confirmBtn).setTextColor(
                    dialog.context.resources.getColor(
                        ColorIds.light_gray
                    )
                )
                // In this left-range branch the confirm button is also disabled; the other two
                // error branches only grey its text.
                dialog.findViewById<Button>(ResourceIds.confirmBtn).apply {
                    isEnabled = false
                }
            }
            // Makes the offending field focusable and moves input focus into it so the user can
            // correct it.
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).apply {
                isFocusable = true
            }
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).requestFocus()
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).apply {
                isFocusableInTouchMode = true
            }
            dialog.updateDropDownIcon()

            return
        }

        // Reached only when the left value is valid; the same inclusive -20..550 bounds apply.
        if (rightTemp == null
            || rightTemp < -20f
            || rightTemp > 550f
        ) {
            dialog.findViewById<ExpandableTextView>(ResourceIds.dialogTip).apply {
                text = dialog.context.getString(
                    StringResources.PleaseEnterTheValuesInTheRangeOf20To550
                )
                setTextColor(dialog.context.resources.getColor(ColorIds.alarm_red_text))
            }.also {
                dialog.findViewById<EditText>(ResourceIds.inputContentRight).setTextColor(
                    dialog.context.resources.getColor(ColorIds.alarm_red_text)
                )
                dialog.findViewById<Button>(ResourceIds.confirmBtn).setTextColor(
                    dialog.context.resources.getColor(
                        ColorIds.light_gray
                    )
                )
            }
            dialog.findViewById<EditText>(ResourceIds.inputContentRight).apply {
                isFocusable = true
            }
            dialog.findViewById<EditText>(ResourceIds.inputContentRight).requestFocus()
            dialog.findViewById<EditText>(ResourceIds.inputContentRight).apply {
                isFocusableInTouchMode = true
            }
            dialog.updateDropDownIcon()

            return
        }

        // Equal values fail too, so 30.0 and 30.0 is rejected. Both fields are marked red because
        // either could be the wrong one, and focus goes to the left field.
        if (leftTemp >= rightTemp) {
            dialog.findViewById<ExpandableTextView>(ResourceIds.dialogTip)
                .apply {
                    text = dialog.context.getString(
                        StringResources.RangeError
                    )
                    setTextColor(dialog.context.resources.getColor(ColorIds.alarm_red_text))
                }.also {
                    dialog.findViewById<EditText>(ResourceIds.inputContentRight).setTextColor(
                        dialog.context.resources.getColor(ColorIds.alarm_red_text)
                    )
                    dialog.findViewById<EditText>(ResourceIds.inputContentLeft).setTextColor(
                        dialog.context.resources.getColor(ColorIds.alarm_red_text)
                    )
                    dialog.findViewById<Button>(ResourceIds.confirmBtn).setTextColor(
                        dialog.context.resources.getColor(
                            ColorIds.light_gray
                        )
                    )
                }
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).apply {
                isFocusable = true
            }
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).requestFocus()
            dialog.findViewById<EditText>(ResourceIds.inputContentLeft).apply {
                isFocusableInTouchMode = true
            }
            dialog.updateDropDownIcon()

            return
        }

        Logger.log("OfflineAlarmDialog", "left right: $leftTemp $rightTemp")

        // Dismisses first, then hands over the truncated values, which are smart-cast to non-null
        // Float by this point. Nothing is called if onRangeChanged is null.
        dialog.dismiss()
        dialog.onRangeChanged?.invoke(leftTemp, rightTemp)
    }
}
