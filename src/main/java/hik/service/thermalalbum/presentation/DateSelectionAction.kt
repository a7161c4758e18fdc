/*
 * Called with a checked flag and a date directory when a child's selection changes. It updates
 * that date's group flag and reports the new count.
 */
package hik.service.thermalalbum.presentation

class DateSelectionAction(private val adapter: AlbumAdapter) : (Boolean, String) -> Unit {
    override fun invoke(checked: Boolean, dateDirectory: String) {
        updateDateSelection(checked, dateDirectory)
    }

    private fun updateDateSelection(checked: Boolean, dateDirectory: String) {
        //更新日期选择状态
        for (album in adapter.albumsList) {
            if (album.path == dateDirectory && album.isGroup()) {
                // The group is set to checked only when all of its children already match checked.
                // For example, with 2 of 3 children checked and checked true, the group is
                // cleared.
                val loadingItemList = album.children.filter { it.loading.get() == checked }
                if (loadingItemList.size == album.children.size) {
                    album.loading.set(checked)
                } else {
                    album.loading.set(false)
                }
            }
        }
        // Group items are left out of the count.
        val selectedCount = adapter.albumsList.filter { !it.isGroup() }
            .filter { it.loading.get() }
            .size
        adapter.selectedCountListener?.invoke(selectedCount)
    }
}
