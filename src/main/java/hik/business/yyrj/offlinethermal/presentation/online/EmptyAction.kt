/*
 * A no-op callback for places that require a () -> Unit action.
 */
package hik.business.yyrj.offlinethermal.presentation.online

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
