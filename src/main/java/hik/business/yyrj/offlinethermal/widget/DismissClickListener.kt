/*
 * Click handler that only dismisses the device info dialog it was given.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View

internal class DismissClickListener(private val dialog: DeviceInfoDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
