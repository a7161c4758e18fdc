/*
 * Cancel action for the delete dialog that only dismisses it, leaving items untouched.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import app.ui.ids.CommonDialog

object DismissDialogAction : (CommonDialog) -> Unit {
        override fun invoke(dialog: CommonDialog) {
            dialog.dismiss()
        }
    }
