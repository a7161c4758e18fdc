/*
 * Builds AlbumItemViewModel instances for the album list, either from loose values with defaults
 * or from an Album, wrapping each bound value in a data-binding observable.
 */
package app.offline.album

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import hik.service.thermalalbum.presentation.Album
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import hik.service.thermalalbum.presentation.MediaType2

fun createAlbumItem(
    name: String = "",
    timestamp: Long = 0,
    path: String = "",
    dateDirectoryName: String = "",
    thumbnailsPath: String = "",
    albumType: MediaType2 = MediaType2.PICTURE,
    selected: Boolean = false,
    allSelected: Boolean = false,
    selectAll: Boolean = false
): AlbumItemViewModel {
    // Every call returns a new view model with its own observable wrappers, so toggling one item's
    // flags never affects another item.
    return AlbumItemViewModel().apply {
        this.title = ObservableField(name)
        this.timestamp = ObservableLong(timestamp)
        this.path = dateDirectoryName
        this.subtitle = ObservableField(dateDirectoryName)
        this.thumbnail = ObservableField(thumbnailsPath)
        this.albumType  = albumType
        this.selected = selected
        this.allSelected = ObservableBoolean(allSelected)
        this.selectAll = ObservableBoolean(selectAll)
    }
}

/**
 * The observables are created from the Album's current values, so later reassignment of the
 * Album's properties does not update an item already built; selected always starts false,
 * allSelected copies the Album's selected flag and selectAll copies editable.
 */
fun Album.toAlbumItem() = AlbumItemViewModel().apply {
    this.title = ObservableField(thumbnailsPath)
    this.timestamp = ObservableLong(this@toAlbumItem.timestamp)
    this.path = dirName
    this.subtitle = ObservableField(name)
    this.thumbnail = ObservableField(this@toAlbumItem.path)
    this.albumType  = this@toAlbumItem.albumType
    this.selected = false
    this.allSelected = ObservableBoolean(this@toAlbumItem.selected)
    this.selectAll = ObservableBoolean(editable)
}
