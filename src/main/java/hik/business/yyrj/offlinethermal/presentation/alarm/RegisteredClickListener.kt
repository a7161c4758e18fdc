/*
 * Runs the dialog's registered callback when one is set; unlike the picture listeners, it leaves
 * the dialog open.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

internal class RegisteredClickListener(private val dialog: AlarmMessageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.getRegisteredListener()?.invoke()
    }
}
