/*
 * Click handler that closes the alarm dialog first, then runs its optional cancel callback.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View

internal class AlarmCancelListener(private val dialog: AlarmValueDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.cancelCallback?.invoke()
    }
}
