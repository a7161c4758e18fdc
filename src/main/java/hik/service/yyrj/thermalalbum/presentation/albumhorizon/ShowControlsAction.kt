/*
 * Marks a video item as playing through the adapter's setVideoPlaying; the binding must be a
 * VideoPlayerBaseBinding, or the cast throws.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ViewDataBinding
import app.databinding.albumhorizon.VideoPlayerBaseBinding

/**
 * 功能：  将视频条目设为播放状态
 */
internal class ShowControlsAction(
    private val adapter: AlbumHorizontalAdapter,
    private val binding: ViewDataBinding
) : Function0<Unit> {

    override fun invoke() {
        adapter.setVideoPlaying(binding as VideoPlayerBaseBinding, true)
    }
}
