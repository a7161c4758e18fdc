/*
 * Runs when the delete confirmation is accepted. It removes the first visible item from both the
 * album list view model and the horizontal list, dismisses the dialog, then picks what the screen
 * shows next from how many items remain.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ids.CommonDialog
import androidx.navigation.Navigation
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import kotlinx.android.synthetic.main.fragment_album_horizontal.*

class DeleteConfirmAction(
    private val listener: DebouncedClickListener,
    private val layoutManager: LinearLayoutManager
) : (CommonDialog) -> Unit {

        override fun invoke(dialog: CommonDialog) {
            val fragment = listener.fragment

            val items = fragment.horizontalViewModel.albums.value?.data
            var pos = -1
            if (items != null) {
                // The album list entry is matched by equal thumbnail; if none matches, a new
                // AlbumItemViewModel is passed so removeItem still gets an argument.
                val file =
                    fragment.albumListViewModel.albumItems.value?.data?.find {
                        it.thumbnail.get() == items[layoutManager.findFirstVisibleItemPosition()].thumbnail.get()
                    } ?: AlbumItemViewModel()
                fragment.albumListViewModel.removeItem(
                    file
                )
                pos = layoutManager.findFirstVisibleItemPosition()
                items.removeAt(pos)
                fragment.getAdapter()?.notifyDataSetChanged()
            }
            dialog.dismiss()
            items?.let {
                when (it.size) {
                    0 -> {
                        // An emptied list leaves the screen.
                        Navigation.findNavController(fragment.deleteBtn).navigateUp()
                    }
                    1 -> {
                        fragment.horizontalViewModel.title.set(items[0].suffix)
                    }
                    else -> {
                        // pos equal to the new size means the last item was removed: with 5 items,
                        // deleting index 4 leaves 4 and shows index 3, while deleting index 2
                        // shows the item that slid into index 2.
                        val nowPos = pos
                        if (nowPos == items.size) {
                            fragment.horizontalViewModel.title.set(items[nowPos - 1].suffix)
                            fragment.albumHorizontalRV.scrollToPosition(nowPos - 1)
                        } else {
                            fragment.horizontalViewModel.title.set(items[nowPos].suffix)
                            fragment.albumHorizontalRV.scrollToPosition(nowPos)
                        }
                    }
                }
            }
        }
    }
