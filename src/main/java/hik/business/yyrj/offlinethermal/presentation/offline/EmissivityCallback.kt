/*
 * Stores a new emissivity in the view model input and recycles the fragment's old bitmaps.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class EmissivityCallback(private val fragment: OffLineFragment) : (Float) -> Unit {

    override fun invoke(p1: Float) {
        fragment.viewModel.olmtInput?.apply {
            emissivity = p1
        }
        fragment.recycleOldBitmaps()
    }
}
