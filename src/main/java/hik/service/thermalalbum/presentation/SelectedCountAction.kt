/*
 * Counts non-group entries whose loading flag is set and sends the number to the adapter's
 * listener, if one is set.
 */
package hik.service.thermalalbum.presentation

class SelectedCountAction(private val adapter: AlbumAdapter) : () -> Unit {
    override fun invoke() {
        notifySelectedCount()
    }

    private fun notifySelectedCount() {
        val selectedCount =
            adapter.albumsList.filter { !it.isGroup() }
                .filter { it.loading.get() }
                .size
        adapter.selectedCountListener?.invoke(selectedCount)
    }
}
