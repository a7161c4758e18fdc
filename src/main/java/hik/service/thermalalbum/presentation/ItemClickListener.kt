/*
 * Callback for a click on an album item, given the clicked view and its AlbumItemViewModel.
 */
package hik.service.thermalalbum.presentation

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, item: AlbumItemViewModel)
}
