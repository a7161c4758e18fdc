/*
 * A shared zero-argument action with an empty body, for callers that require a callback.
 */
package hik.business.yyrj.offlinethermal.presentation.online

internal object DoNothingAction : () -> Unit {
    override fun invoke() {

        return
    }
}
