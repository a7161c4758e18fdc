package hik.business.yyrj.offlinethermal.widget

import android.view.View
import android.widget.EditText
import app.databinding.ResourceIds
import widget.util.hideKeyboard

/**
 * Passes the typed value on only if the dialog accepts it.
 */
internal class InputConfirmClickListener(private val dialog: ThermalSettingDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Empty or non-numeric text becomes null, and isValueInRange receives it as is.
        val inputVal = dialog.findViewById<EditText>(ResourceIds.inputContent).text.toString().toFloatOrNull()
        if (dialog.isValueInRange(inputVal)) {
            dialog.hideKeyboard()
            // On rejection nothing happens here, so the dialog stays open with the keyboard shown.
            dialog.rightClickListener?.invoke(dialog)
        }
    }
}
