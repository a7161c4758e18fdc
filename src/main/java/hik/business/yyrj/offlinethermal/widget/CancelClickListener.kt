/*
 * On click, dismisses the region dialog and then calls its onConfirm callback, if one is set.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View

internal class CancelClickListener(private val dialog: OfflineAlarmRegionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.onConfirm?.invoke()
    }
}
