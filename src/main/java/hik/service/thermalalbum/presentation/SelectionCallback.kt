package hik.service.thermalalbum.presentation

/**
 * Takes the adapter's count of checked items into the view model, which updates the title and the
 * share and delete buttons.
 */
class SelectionCallback(private val fragment: ImageManagerFragment) : (Int) -> Unit {
    override fun invoke(selectedCount: Int) {
        // Passed on as is, with no range check here.
        fragment.managerListViewModel.selectedCount.set(selectedCount)
    }
}
