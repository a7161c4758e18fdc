/*
 * Scrolls the list to a position through the view model's recycler controller, and can be passed
 * wherever an (Int) -> Unit is expected.
 */
package hik.service.thermalalbum.presentation

class ItemPositionHandler(private val fragment: ImageManagerFragment): (Int) ->Unit{

    override fun invoke(position: Int) {
        onPositionSelected(position)
    }

    fun onPositionSelected(position: Int) {
        fragment.managerListViewModel.getRecyclerController().scrollTo(position)
    }
}
