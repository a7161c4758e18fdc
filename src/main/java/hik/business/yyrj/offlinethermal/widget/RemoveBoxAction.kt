/*
 * Removes one thermal point view from the container and drops it from thermalPointMap. It then
 * reports that view's id as removed.
 */
package hik.business.yyrj.offlinethermal.widget

internal class RemoveBoxAction(private val container: SonGoKuBoxContainer, private val view: ThermalPointView) : () -> Unit{
    override fun invoke() {
        container.removeView(view)
        container.thermalPointMap.remove(view.id)
        container.sonGoKuBoxPointInterface?.onBoxRemoved(view.id)
    }
}
