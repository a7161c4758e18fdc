/*
 * Listener for SingleTextDialog that only dismisses the dialog it receives; it is used by
 * TimeLimitArrivedAction.
 */
package hik.business.yyrj.tvisiononline.presentation

import hik.common.toast.uicommon.widget.SingleTextDialog

internal object WidgetDialogDismiss:(SingleTextDialog)->Unit {
    override fun invoke(dialog: SingleTextDialog) {
        dialog.dismiss()
    }

}
