/*
 * Function-typed callback that saves a manual contrast low/high pair on the menu and then forwards
 * it to the menu's optional contrastListener.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class ContrastRangeListener constructor(private val menu: FunctionMenu) : (Float, Float) -> Unit {
    override fun invoke(lowTemp: Float, highTemp: Float) {
        onContrastChanged(lowTemp, highTemp)
    }

    fun onContrastChanged(lowTemp: Float, highTemp: Float) {
        // The values are stored even when contrastListener is null.
        menu.contrastManualLowTemp = lowTemp
        menu.contrastManualHighTemp = highTemp
        menu.contrastListener?.invoke(lowTemp, highTemp)
    }
}
