/*
 * Forwards each click to the dialog's adjustValue(false), stepping its value down once.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View

internal class MinusClickListener(private val dialog: ThermalSettingDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.adjustValue(false)
    }
}
