/*
 * Opens the comment dialog prefilled with the current remark, saves confirmed text through the
 * view model and shows the keyboard once the dialog appears.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.log.Logger
import app.thermal.offline.core.R
import hik.business.yyrj.offlinethermal.widget.CommentsDialog

internal class CommentDialogAction(private val menu: FunctionMenu,
                                   val fragment: OffLineFragment) :
    () -> Unit {
    override fun invoke() {
        val dialog = CommentsDialog(menu.context, R.style.RoundCornerDialog)
        var comment: String? = null
        // A remark already held by the view model takes precedence over the picture's stored one.
        if (null != fragment.viewModel.textRemark) {
            comment = fragment.viewModel.textRemark
        } else {
            val picInfo = fragment.viewModel.picInfo
            if (picInfo != null) {
                // A zero flag opens the dialog empty; with no picture info at all, comment stays
                // null.
                if (picInfo.hasTextRemarkFlag.toInt() == 0) {
                    comment = ""
                } else {
                    // Decodes only the first textFileLength bytes as UTF-8; textFile must be
                    // non-null here.
                    comment = String(picInfo.textRemarkInfo.textFile!!, 0,
                        picInfo.textRemarkInfo.textFileLength,
                        Charsets.UTF_8
                    )
                    Logger.log("OffLineFragment", "commentString $comment")
                }
            }
        }
        dialog.setComment(
            comment
        )
        dialog.onConfirm(
            CommentSubmitCallback(
                this
            )
        )
        dialog.setOnShowListener(CommentDialogShowListener(dialog))
        dialog.show()
    }
}
