/*
 * On a successful album query, turns off the loading flag, sets emptyState from whether any real
 * album items exist, and hands the whole list to the adapter. Other statuses and null data change
 * nothing.
 */
package hik.service.thermalalbum.presentation

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import app.res.Resource
import app.res.ResourceStatus

/**
 *  query album observer
 */
class AlbumsResultObserver<T>(private val fragment: ImageManagerFragment):Observer<Resource<ObservableArrayList<AlbumItemViewModel>>> {

    override fun onChanged(resource: Resource<ObservableArrayList<AlbumItemViewModel>>) {
        if (resource != null && resource.status == ResourceStatus.SUCCESS) {
            resource.data?.let { data ->

                fragment.managerListViewModel.loading.set(false) //取消loading显示

                // Footers and date headers are left out, so a list holding only those still counts
                // as empty.
                val filterData = data.filter { it -> !it.isFooter() && !it.isDateHeader() }

                if (filterData.size == 0) {
                    fragment.managerListViewModel.emptyState.set(0 == filterData.size)
                    fragment.managerListViewModel.loading.set(false)
                } else {
                    fragment.managerListViewModel.emptyState.set(false)
                }

                fragment.albumAdapter?.albumsList = data
            }
        }
    }
}
