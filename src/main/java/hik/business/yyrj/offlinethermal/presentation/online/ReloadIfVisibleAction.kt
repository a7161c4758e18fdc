/*
 * Calls releaseLive on the fragment only when constructed with visible set to true; otherwise
 * invoking it does nothing.
 */
package hik.business.yyrj.offlinethermal.presentation.online

class ReloadIfVisibleAction(
    private val fragment: OnlineReFragment,
    private val visible: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (visible) {
            fragment.releaseLive()
        }
    }
}
