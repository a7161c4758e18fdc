/*
 * Stores a whole-degree ambient temperature as a Float in the view model input and recycles the
 * fragment's old bitmaps.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

internal class AmbientTempCallback(private val fragment: OffLineFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {

        fragment.viewModel.olmtInput?.apply {
            ambientTemp = p1.toFloat()
        }
        fragment.recycleOldBitmaps()


    }
}
