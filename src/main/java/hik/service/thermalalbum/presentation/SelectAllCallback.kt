/*
 * Listens on an item's allSelected flag. Whenever allSelected reads false after a change, it
 * clears selectAll.
 */
package hik.service.thermalalbum.presentation

import androidx.databinding.Observable

class SelectAllCallback(private val viewModel: AlbumItemViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // 未全部选中时取消全选状态
        if (!viewModel.allSelected.get()) {
            viewModel.selectAll.set(false)
        }
    }
}
