/*
 * Turns the date groups loaded by AlbumListViewModel.addFile into the flat list that the view
 * model publishes. Each group becomes a group item followed by its entries. Those entries are also
 * added to that group's children and copy the current edit-mode flag. The subscription goes into
 * the view model's disposables, so clearing the view model disposes a load that is still running.
 */
package hik.service.thermalalbum.presentation

import androidx.databinding.ObservableArrayList
import app.res.Resource
import app.offline.album.createAlbumItem
import app.offline.album.toAlbumItem
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class AlbumListObserver(private val viewModel: AlbumListViewModel) :
    SingleObserver<List<AlbumDateGroup>> {

    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onSuccess(t: List<AlbumDateGroup>) {
        onAlbumsLoaded(t)
    }

    override fun onError(e: Throwable) {
        //NOP
    }


    private fun onAlbumsLoaded(albums: List<AlbumDateGroup>) {
        val list = mutableListOf<AlbumItemViewModel>()
        albums.forEach {
            val group =
                createAlbumItem(dateDirectoryName = it.date, selected = true)
            list.add(group)
            it.albums.forEach { album ->
                val item = album.toAlbumItem()
                item.editMode.set(viewModel.editMode.get())
                group.children.add(item)
                list.add(item)
            }
        }
        val items = ObservableArrayList<AlbumItemViewModel>()
        items.addAll(list)
        // A trailing hidden item goes after all real entries. For example, groups of 3 and 1
        // albums give 2 + 4 + 1 = 7 items.
        items.add(AlbumItemViewModel().apply { hidden = true })
        viewModel.albumItems.value = Resource.success(items)
    }
}
