/*
 * Listener that only dismisses the CommonDialog passed to it.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.ui.ids.CommonDialog

internal object DialogDismissAction : (CommonDialog) -> Unit{
    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
    }

}
