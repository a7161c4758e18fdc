/*
 * Turns a whole-list change into a full adapter refresh. Range changes, moves, inserts and
 * removals are ignored, so the adapter's addItem reports its own insert with notifyItemInserted.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ObservableList
import hik.service.thermalalbum.presentation.AlbumItemViewModel

class ItemListObserver(private val adapter: AlbumHorizontalAdapter) : ObservableList.OnListChangedCallback<ObservableList<AlbumItemViewModel>>() {
  override fun onChanged(sender: ObservableList<AlbumItemViewModel>?) = adapter.notifyDataSetChanged()
  override fun onItemRangeChanged(sender: ObservableList<AlbumItemViewModel>?, positionStart: Int, itemCount: Int) = Unit
  override fun onItemRangeMoved(sender: ObservableList<AlbumItemViewModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) = Unit
  override fun onItemRangeInserted(sender: ObservableList<AlbumItemViewModel>?, positionStart: Int, itemCount: Int) = Unit
  override fun onItemRangeRemoved(sender: ObservableList<AlbumItemViewModel>?, positionStart: Int, itemCount: Int) = Unit
}
