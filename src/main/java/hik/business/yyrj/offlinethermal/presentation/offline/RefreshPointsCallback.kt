/*
 * Holds two function-menu actions. The refresh action adds a rectangle box only while fewer than
 * three custom points exist, and it always refreshes the point selection state.
 * AddCustomPointCallback just forwards to the fragment's addCustomPointBox.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class RefreshPointsCallback(private val fragment: OffLineFragment) : () -> Unit {
    override fun invoke() {
        // With three or more custom points, no case matches and no box is added.
        when (fragment.customPoints.size()) {
            0 -> {
                fragment.addRectangleBox()
            }

            1 -> {
                fragment.addRectangleBox()
            }

            2 -> {
                fragment.addRectangleBox()
            }
        }
        fragment.updatePointSelectionState()
    }
}

/**
 * The function menu's add-point action: puts a new custom temperature point on the picture.
 */
internal class AddCustomPointCallback(private val fragment: OffLineFragment) : () -> Unit {
    override fun invoke() {
        fragment.addCustomPointBox()
    }
}
