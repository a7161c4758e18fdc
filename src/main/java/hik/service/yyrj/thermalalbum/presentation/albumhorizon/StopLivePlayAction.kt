/*
 * Stops the live player in a video item's display window; the binding is cast, so it must be a
 * VideoPlayerBaseBinding.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ViewDataBinding
import app.databinding.albumhorizon.VideoPlayerBaseBinding

/**
 * 功能：停止直播播放
 */
internal class StopLivePlayAction(private val binding: ViewDataBinding) : Function0<Unit> {

    override fun invoke() {
        binding as VideoPlayerBaseBinding
        binding.windowDisplay.livePlayController.stop()
    }
}
