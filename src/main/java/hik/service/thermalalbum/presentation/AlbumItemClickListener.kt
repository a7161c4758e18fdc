/*
 * Opens the album screen for a tapped item, passing its thumbnail text as albumName both in the
 * navigation Bundle and to the fragment's albumSelector.
 */
package hik.service.thermalalbum.presentation

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.navigation.Navigation
import app.databinding2.ViewIds

class AlbumItemClickListener(private val fragment: ImageManagerFragment):ItemClickListener {


    override fun onItemClick(view: View, itemViewModel: AlbumItemViewModel) {

        // The stored time is overwritten on every click, even ignored ones: clicks at 0, 400 and
        // 800 ms open the screen only once, since each gap is 400.
        val lastTime = fragment.albumTimestamps.get("current_time")
        val currentTime = SystemClock.uptimeMillis()
        fragment.albumTimestamps.put("current_time", currentTime)
        // ignore clicks repeated within 500 ms
        if (lastTime == null || currentTime - lastTime > 500) {
            val bundle = Bundle()

            bundle.putString("albumName", itemViewModel.thumbnail.get())
            val navController = Navigation.findNavController(view)
            navController.navigate(ViewIds.action_imageManagerFragment_to_albumHorizontalFragment,
                bundle)

            fragment.albumSelector
                ?.onPair("albumName", itemViewModel.thumbnail.get())
        }

    }
}
