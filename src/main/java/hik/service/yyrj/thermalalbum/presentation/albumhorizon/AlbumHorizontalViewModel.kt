/*
 * Holds the state of the horizontal album screen: the current page position, the title, controls
 * visibility and the album list LiveData. The landscape and fullScreenMode setters notify BR._all,
 * so every bound expression re-reads the derived flags. isPortrait is true only when both flags
 * are false, and isLandscapeMode needs landscape without full screen.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import hik.service.thermalalbum.presentation.BaseViewModel
import app.res.Resource
import app.log.Logger
import app.databinding2.DataBindingBR as BR

class AlbumHorizontalViewModel : BaseViewModel() {
  companion object
  private val albumsLiveData = MutableLiveData<Resource<ObservableArrayList<AlbumItemViewModel>>>()
  var position = 0
  var fullScreenMode = false
    set(value) {
      field = value
      notifyPropertyChanged(BR._all)
    }
  var landscape = false
    set(value) {
      field = value
      notifyPropertyChanged(BR._all)
    }
  val isPortrait: Boolean
    get() = !landscape && !fullScreenMode
  val isLandscapeMode: Boolean
    get() = landscape.also { Logger.log("AlbumHorizontalViewModel", "isLandscape: $it  isFullScreenMode: $fullScreenMode") } && !fullScreenMode
  val isFullScreen: Boolean
    get() = fullScreenMode
  val title = ObservableField<String>()
  val controlsVisible = ObservableBoolean(true)
  val albums: MutableLiveData<Resource<ObservableArrayList<AlbumItemViewModel>>>
    get() = albumsLiveData

  override fun onCleared() {
    super.onCleared()
    // On clearing, each loaded item gets its visible, allSelected and selectAll flags reset.
    albums.value?.data?.forEach { viewModel->
      viewModel.visible.set(false)
      viewModel.allSelected.set(true)
      viewModel.selectAll.set(false)
    }
  }
}
