/*
 * On click, it first closes the fragment's more-options dialog, then has the fragment show its
 * clear dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

internal class ClearSelectedClickListener(private val fragment: AlarmMessageFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.moreDarkDialog.dismiss()
        fragment.invokeShowClearDialog()
    }
}
