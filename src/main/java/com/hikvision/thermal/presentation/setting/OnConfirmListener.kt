package com.hikvision.thermal.presentation.setting

import com.hikvision.thermal.presentation.widget.UpdateTipDialog

/**
 * Download button of the update tip dialog: closes the dialog, then runs the confirm action.
 */
class OnConfirmListener(private val onConfirm: () -> Unit) : (UpdateTipDialog) -> Unit {
    /**
     * Dismisses first, so the confirm action runs with the dialog already closed.
     */
    override fun invoke(dialog: UpdateTipDialog) {
        dialog.dismiss()
        onConfirm()
    }
}
