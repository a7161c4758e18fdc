/*
 * Turns a play-state change into an adapter call: true sets the video item up for playback with a
 * SeekCallbackInvoker that wraps this object, and false resets the item.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.ViewDataBinding
import app.databinding.albumhorizon.VideoPlayerBaseBinding

internal class PlayStateLambda(
    internal val presenter: AlbumHorizontalAdapter,
    internal val binding: ViewDataBinding
) : Function1<Boolean, Unit> {
    override fun invoke(isPlaying: Boolean) {
        this.onPlayStateChanged(isPlaying)
    }

    fun onPlayStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            presenter.setupVideo(binding as VideoPlayerBaseBinding, SeekCallbackInvoker(this))
        } else {
            presenter.resetVideoItem(binding as VideoPlayerBaseBinding)
        }
    }
}
