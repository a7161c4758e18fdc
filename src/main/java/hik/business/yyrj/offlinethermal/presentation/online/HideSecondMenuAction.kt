/*
 * Wraps OnlineReFragment.hideSecondMenu as a no-argument function; each invoke calls it once on
 * that fragment.
 */
package hik.business.yyrj.offlinethermal.presentation.online

/**
 * Callback form of hiding the second menu, so it can be passed where a function is expected.
 */
internal class HideSecondMenuAction(private val fragment: OnlineReFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideSecondMenu()
    }
}
