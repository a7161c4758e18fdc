/*
 * Listens on an item's selectAll flag. Whenever selectAll reads true after a change, it also marks
 * the item allSelected.
 */
package hik.service.thermalalbum.presentation

import androidx.databinding.Observable

class EditModeCallback(private val viewModel: AlbumItemViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // 全选开启时同步标记为全部选中
        if (viewModel.selectAll.get()) {
            viewModel.allSelected.set(true)
        }
    }
}
