/*
 * Lets a FunctionMenu be called as a (low, high) function; each call passes the pair to
 * updateTempLabels.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class ContrastRangeForwarder constructor(private val menu: FunctionMenu) : (Float, Float) -> Unit {
    override fun invoke(lowTemp: Float, highTemp: Float) {
        applyContrast(lowTemp, highTemp)
    }

    fun applyContrast(lowTemp: Float, highTemp: Float) {
        menu.updateTempLabels(lowTemp, highTemp)
    }
}
