/*
 * On click, it closes the fragment's more-options dialog, then asks the fragment to show the
 * dialog behind invokeShowRegisterAllDialog.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

internal class ClearAllClickListener(private val fragment: AlarmMessageFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.moreDarkDialog.dismiss()
        fragment.invokeShowRegisterAllDialog()
    }
}
