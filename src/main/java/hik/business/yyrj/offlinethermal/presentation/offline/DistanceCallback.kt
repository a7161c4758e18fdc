/*
 * Stores a new target distance in the view model input, then recycles the fragment's old bitmaps.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class DistanceCallback(private val fragment: OffLineFragment) : (Float) -> Unit {

    override fun invoke(p1: Float) {

        fragment.viewModel.olmtInput?.apply {
            distance = p1
        }

        fragment.recycleOldBitmaps()
    }
}
