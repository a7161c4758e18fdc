package hik.business.yyrj.offlinethermal.presentation.offline

/**
 * The function menu's add-point action: puts a new custom temperature point on the picture.
 */
internal class AddCustomPointCallback(private val fragment: OffLineFragment) : () -> Unit {
    override fun invoke() {
        fragment.addCustomPointBox()
    }
}
