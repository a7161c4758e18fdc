/*
 * Wraps a single call that dismisses the given CommonDialog; it holds no state.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.ui.ids.CommonDialog

/**
 * 对话框关闭处理器
 */
class DialogDismissHandler {

    fun dismissDialog(dialog: CommonDialog) {
        dialog.dismiss()
    }
}
