/*
 * Button click handler that passes its SingleTextDialog to the dialog's listener, if one is set.
 */
package hik.common.toast.uicommon.widget

import android.view.View

internal class ConfirmClickListener(private val dialog: SingleTextDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.listener?.invoke(dialog)

    }
}
