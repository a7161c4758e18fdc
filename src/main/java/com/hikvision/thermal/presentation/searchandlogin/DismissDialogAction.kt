/*
 * Shared dialog action that does nothing except dismiss the CommonDialog it receives.
 */
package com.hikvision.thermal.presentation.searchandlogin

import app.ui.ids.CommonDialog

internal object DismissDialogAction : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
    }
}
