/*
 * Rebuilds the title from the selected count. A positive count shows the label followed by the
 * count, so 3 gives label(3), and turns selectAll on.
 */
package hik.service.thermalalbum.presentation

import android.content.Context
import androidx.databinding.Observable
import app.databinding2.StringResources

class SelectedCountCallback(private val viewModel: AlbumListViewModel,
                            private val context: Context
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (viewModel.selectedCount.get() > 0) {
            var countItem = context.getResources().getString(StringResources.PersonSelectedWidget)
            countItem += "(" + viewModel.selectedCount.get() + ")"
            viewModel.title.set(countItem)
            viewModel.selectAll.set(true)
        } else if (viewModel.editMode.get().not()) {
            viewModel.title.set(context.resources.getString(StringResources.ImageManagement))
        } else {
            viewModel.selectAll.set(false)
            viewModel.title.set(context.resources.getString(StringResources.SelectImageAndVideo))
        }
    }
}
