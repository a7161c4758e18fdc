/*
 * Shared function object that dismisses whichever SingleTextDialog it is given.
 */
package hik.business.yyrj.tvisiononline.presentation

import hik.common.toast.uicommon.widget.SingleTextDialog

internal object DismissDialogAction : (SingleTextDialog)->Unit {
    override fun invoke(d:SingleTextDialog) {
        d.dismiss()
    }
}
