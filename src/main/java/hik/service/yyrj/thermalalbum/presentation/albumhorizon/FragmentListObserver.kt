package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import app.res.Resource
import app.res.ResourceStatus as Status
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import kotlinx.android.synthetic.main.album_horizontal_fragment.*

class FragmentListObserver(private val fragment: AlbumHorizontalFragment) : Observer<Resource<ObservableArrayList<AlbumItemViewModel>>> {
    override fun onChanged(resource: Resource<ObservableArrayList<AlbumItemViewModel>>) {
        // Only SUCCESS is handled; null, loading and error values leave the list unchanged.
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        // The adapter pages this list itself, so a delete or an added file in it
                        // reaches the pages; then the item matching the album name is looked for.
                        fragment.getAdapter()?.albumsList = it
                        for ((index, album) in it.withIndex()) {
                            // The match is on the thumbnail compared with albumName; if several
                            // items match, the last one decides the title and position.
                            if (album.thumbnail.get() == fragment.albumName) {
                                fragment.horizontalViewModel.title.set(album.suffix)
                                // Scrolls to the match and stores its index, so the view and the
                                // view model agree on the start item.
                                fragment.albumHorizontalRV.scrollToPosition(index)
                                fragment.horizontalViewModel.position = index
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
