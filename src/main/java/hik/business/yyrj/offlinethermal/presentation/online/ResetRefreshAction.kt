/*
 * Commits pending frame changes only while box edit mode is on, then always hides the second menu.
 */
package hik.business.yyrj.offlinethermal.presentation.online

/**
 * 重置刷新操作
 */
internal class ResetRefreshAction(
    private val fragment: OnlineReFragment
) : Function0<Unit> {
    
    override fun invoke() {
        if (fragment.isBoxEditMode) {
            fragment.applyFrameChanges()
        }
        fragment.hideSecondMenu()
    }
}
