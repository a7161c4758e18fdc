/*
 * Once the comments dialog is shown, finds its content text field and raises the soft keyboard for
 * it.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.DialogInterface
import android.widget.EditText
import widget.util.showKeyboard
import app.thermal.offline.core.R
import hik.business.yyrj.offlinethermal.widget.CommentsDialog

internal class CommentDialogShowListener(private val dialog: CommentsDialog) : DialogInterface.OnShowListener{
    override fun onShow(di: DialogInterface) {
        val text = dialog.findViewById<EditText>(R.id.content)
        showKeyboard(dialog, text)
    }
}
