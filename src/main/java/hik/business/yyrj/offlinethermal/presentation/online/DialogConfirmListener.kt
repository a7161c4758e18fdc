/*
 * Confirm handler for a CommonDialog: it closes the dialog first, then has the fragment run
 * prepareStop with the stored event and follow-up action.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.ui.ids.CommonDialog

internal class DialogConfirmListener(
    private val fragment: OnlineReFragment,
    private val event: OnlineEvent,
    private val action: () -> Unit
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
        fragment.prepareStop(event, action)

        return
    }
}
