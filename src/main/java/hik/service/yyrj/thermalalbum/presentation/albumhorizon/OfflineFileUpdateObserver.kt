/*
 * Reacts to an offline-update event only once, and only when its content is true. It marks the
 * save result, stops loading, and turns each pending offline file in AppState into a picture item.
 * Each item is added to the list view model and, as a batch, to the front of the adapter. The
 * current position then moves forward by the number of items added, so the same page stays in
 * view. If a single updated offline file is pending, the entry at that position gets its fields.
 * Finally the pages refresh and the list scrolls back to the position.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.lifecycle.Observer
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import hik.service.thermalalbum.presentation.MediaType2
import hik.service.yyrj.thermalalbum.util.BooleanEvent
import hik.service.yyrj.thermalalbum.util.CustomRecyclerView
import app.res.Event
import app.res.AppState
import app.log.Logger
import com.guardExpert.commercialvision.R

class OfflineFileUpdateObserver<T>(private val fragment: AlbumHorizontalFragment) : Observer<Event<Boolean>> {
  override fun onChanged(event: Event<Boolean>) {
    // contentIfNotHandled yields null after the event has been consumed once, which ends the call
    // here.
    val isNeedToUpdate = event?.contentIfNotHandled ?: return
    // 脱机更新
    Logger.log("AlbumHorizontalFragment", "offlineFileUpdateViewModel() isNeedToUpdate : [ $isNeedToUpdate ]")
    if (!isNeedToUpdate) return
    fragment.albumListViewModel.saveResult.value = BooleanEvent(true)
    fragment.albumListViewModel.loading.set(false)
    val addList = mutableListOf<AlbumItemViewModel>()
    if (AppState.offlineFiles.isNotEmpty()) {
      AppState.offlineFiles.forEach {
        val item = AlbumItemViewModel()
        item.albumType = MediaType2.PICTURE
        item.thumbnail.set(it.filePath)
        item.subtitle.set(it.fileName + ".raw")
        item.title.set(it.thumbnailsPath)
        fragment.albumListViewModel.addItem(item)
        addList.add(item)
      }
      // With files A, B, C, the reversed batch is C, B, A, and addItems puts C at position 0.
      addList.reverse()
      fragment.getAdapter()?.addItems(addList)
      AppState.offlineFiles.clear()
    }
    val viewModel = fragment.horizontalViewModel
    // This runs before the lookup below, so items[position] already points past the prepended
    // entries.
    viewModel.position += addList.size
    if (AppState.offlineFile != null) {
      val items = viewModel.albums.value?.data
      if (items != null) {
        // Replace the entry shown at the current position with the updated offline file
        fragment.albumListViewModel.albumItems.value?.data?.find {
          // Items are matched by thumbnail path equality.
          it.thumbnail.get() == items[fragment.horizontalViewModel.position].thumbnail.get()
        }?.let {
          it.subtitle.set(AppState.offlineFile?.fileName)
          it.thumbnail.set(AppState.offlineFile?.filePath)
          it.title.set(AppState.offlineFile?.thumbnailsPath)
        }
        fragment.getAdapter()?.albumsList = items
        AppState.offlineFile = null
      }
    }
    fragment.getAdapter()?.notifyDataSetChanged()
    val rv = fragment.requireView().findViewById<CustomRecyclerView>(R.id.albumHorizontalRV)
    rv.scrollToPosition(fragment.horizontalViewModel.position)
  }
}
