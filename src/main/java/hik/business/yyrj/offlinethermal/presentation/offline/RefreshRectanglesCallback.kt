/*
 * Adds a custom point box when there are fewer than three boxes. In every case it then refreshes
 * the point selection state.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class RefreshRectanglesCallback(private val fragment: OffLineFragment) : () -> Unit {
    override fun invoke() {
        // Sizes above two match no case, so no point is added.
        when (fragment.boxes.size()) {
            0 -> {
                fragment.addCustomPointBox()
            }

            1 -> {
                fragment.addCustomPointBox()
            }

            2 -> {
                fragment.addCustomPointBox()
            }
        }
        fragment.updatePointSelectionState()
    }
}
