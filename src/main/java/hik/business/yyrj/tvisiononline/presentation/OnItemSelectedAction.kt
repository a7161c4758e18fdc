/*
 * Popup listener: on each pick it deselects the anchor view and resets play states, then passes
 * the index to the callback only if the row was newly chosen.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.view.View

internal class OnItemSelectedAction(
    private val fragment : OnlineFragment,
    private val view : View,
    private val callback : (Int) -> Unit) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, past: Boolean) {
        // 隐藏菜单
        view.isSelected = false

        fragment.viewModel.resetPlayStates()
        if (past) return   // 之前已经选中的项，则不用执行了
        callback(index)
    }
}
