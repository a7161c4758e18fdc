/*
 * Reacts to a change of the list's edit mode. It clears select-all and sets the title, zeroing the
 * count when leaving edit mode. It then unchecks each item in the current list and copies the mode
 * onto it.
 */
package hik.service.thermalalbum.presentation

import android.content.Context
import androidx.databinding.Observable
import app.databinding2.StringResources
import app.res.Resource

class SelectModeCallback(private val viewModel: AlbumListViewModel,
                         private val context: Context
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // 选择模式与编辑模式切换时，全选取消
        viewModel.selectAll.set(false)
        if (viewModel.editMode.get().not()) {
            viewModel.selectedCount.set(0)
            viewModel.title.set(context.resources.getString(StringResources.ImageManagement))
        } else {
            viewModel.title.set(context.resources.getString(StringResources.SelectImageAndVideo))
        }

        // 置编辑状态
        val albums = viewModel.albumItems.value?.data
        albums?.forEach {
            it.checked.set(false)
            if (viewModel.editMode.get()) {
                it.editMode.set(true)
            } else {
                it.editMode.set(false)
            }
        }
        // Reassigning the same list as a new success value notifies the LiveData observers so the
        // grid rebinds. A null list is posted as success(null).
        viewModel.albumItems.value = Resource.success(albums)
    }
}
