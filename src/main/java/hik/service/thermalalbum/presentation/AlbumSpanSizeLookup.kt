/*
 * Gives header and group rows the full grid width and every other entry one column, so each date
 * group starts a new row. For example, with spanCount 4 a group takes 4 spans and each picture
 * takes 1.
 */
package hik.service.thermalalbum.presentation

import androidx.recyclerview.widget.GridLayoutManager

class AlbumSpanSizeLookup(private val adapter: AlbumAdapter, private val layoutManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The position must be valid in adapter.albumsList, otherwise this indexing throws.
        val item = adapter.albumsList[position]
        return when {
            item.isHeader() -> layoutManager.spanCount
            item.isGroup() -> layoutManager.spanCount
            else -> 1
        }
    }
}
