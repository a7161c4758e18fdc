/*
 * Sends each system back press to the album fragment's exitFragment, which resets the current
 * video and navigates up.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.activity.OnBackPressedCallback

class FragmentBackPressCallback(private val fragment: AlbumHorizontalFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        fragment.exitFragment()
    }
}
