/*
 * A stateless singleton callback that just dismisses whichever SingleTextDialog it is handed, so
 * one instance serves all callers.
 */
package com.hikvision.thermal.presentation.searchandlogin

import hik.common.toast.uicommon.widget.SingleTextDialog

internal object DialogDismisser : (SingleTextDialog) -> Unit {
    override fun invoke(dialog: SingleTextDialog) {
        dialog.dismiss()
    }
}
