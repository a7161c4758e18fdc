/*
 * Applies a single increment to the dialog's value on each tap of plus.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View

internal class PlusClickListener(val dialog: ThermalSettingDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.adjustValue(isIncrement = true)
    }
}
