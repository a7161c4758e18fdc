/*
 * Runs the dialog's picture callback if one is set, then closes the dialog in either case.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

internal class PicClickListener(private val dialog: AlarmMessageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.getPicListener()?.invoke()
        dialog.close()
    }
}
