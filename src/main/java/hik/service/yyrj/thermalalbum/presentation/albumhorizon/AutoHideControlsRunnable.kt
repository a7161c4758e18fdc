/*
 * Hides a video item's control bar when run, unless the item is in editing state, in which case
 * the bar stays shown.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import app.databinding.albumhorizon.VideoPlayerBaseBinding

internal class AutoHideControlsRunnable(
    private val callback: ControlsVisibilityCallback
) : Runnable {
    override fun run() {
        if ((callback.binding as VideoPlayerBaseBinding).viewModel?.editing?.get() == true) {
            return
        }
        (callback.binding as VideoPlayerBaseBinding).viewModel?.selectAll?.set(false)
    }
}
