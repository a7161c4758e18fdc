/*
 * Hides a video item's control bar by clearing selectAll; unlike AutoHideControlsRunnable, it
 * ignores editing state.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ObservableBoolean
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import app.databinding.albumhorizon.VideoPlayerBaseBinding

internal class HidePlayerControlsRunnable(
    private val binding: VideoPlayerBaseBinding
) : Runnable {
    override fun run() {
        val viewModel: AlbumItemViewModel? = binding.viewModel
        val selectAll: ObservableBoolean? = viewModel?.selectAll
        // Does nothing while the binding has no view model.
        if (selectAll != null) {
            selectAll.set(false)
        }

    }
}
