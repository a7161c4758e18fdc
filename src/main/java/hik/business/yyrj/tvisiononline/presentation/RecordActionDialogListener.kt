/*
 * Dialog listener that closes the dialog first, then has the fragment stop for the stored event
 * and run the stored action.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.ui.ids.CommonDialog

internal class RecordActionDialogListener(
    private val fragment: OnlineFragment,
    private val event: PresentationEvent,
    private val action: () -> Unit
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
        fragment.stopForReason(event, action)
    }

}
