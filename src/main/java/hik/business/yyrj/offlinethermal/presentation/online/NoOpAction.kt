/*
 * A shared zero-argument action with an empty body, for places where a callback is required.
 */
package hik.business.yyrj.offlinethermal.presentation.online

internal object NoOpAction : () -> Unit {
    override fun invoke() {

        return
    }
}
