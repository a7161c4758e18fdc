/*
 * Keeps the horizontal album screen in step with scrolling. It tells the fragment when a drag
 * starts, and once scrolling settles it reads the first visible item and copies its position,
 * thumbnail, event-album flag and suffix into the fragment and view model, with the suffix
 * becoming the title.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.recyclerview.widget.RecyclerView
import app.log.Logger

class ScrollStateListener(private val albumFragment: AlbumHorizontalFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                albumFragment.scrolling(true)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                albumFragment.scrolling(false)
                val position = albumFragment.linearLayoutManager.findFirstVisibleItemPosition()
                // -1 means no item is laid out, so nothing is updated.
                if (position == -1) {
                    return
                }
                albumFragment.horizontalViewModel.position = position
                // Without album data the position is still saved but nothing else changes.
                val items = albumFragment.horizontalViewModel.albums.value?.data ?: return
                albumFragment.albumName = items[position].thumbnail.get()
                val suffix = items[position].suffix
                Logger.d(
                    "AlbumHorizontalFragment",
                    suffix
                )
                albumFragment.horizontalViewModel.controlsVisible.set(items[position].isEventAlbum())
                albumFragment.horizontalViewModel.title.set(suffix)
            }

        }
    }
}
