/*
 * On click, it runs the dialog's dismiss callback; it never dismisses the dialog itself, leaving
 * that to the callback.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

internal class CancelClickListener(private val dialog: AlarmMessageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.getDismissListener().invoke()
    }
}
