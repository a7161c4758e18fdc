/*
 * Same as the visible picture: runs the optional picture callback for the thermal image, then
 * closes the dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

internal class ThermalPicClickListener(private val dialog: AlarmMessageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.getPicListener()?.invoke()
        dialog.close()
    }
}
