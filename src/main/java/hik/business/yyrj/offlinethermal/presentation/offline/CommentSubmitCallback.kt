/*
 * Saves the confirmed comment to the view model and marks the menu's comment icon active only when
 * the text is non-empty.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.offline.core.R

internal class CommentSubmitCallback(private val owner: CommentDialogAction) : (String) -> Unit {
    override fun invoke(p1: String) {
        owner.fragment.viewModel.textRemark = p1
        (owner.fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu).setCommentIconStatus(p1.isNotEmpty())
    }
}
