package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.widget.ImageView
import hik.service.thermalalbum.presentation.PlayWindowListener
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import gaia.error.ErrorInfo
import lib.core.common.base.util.loge
import app.player.param.PlayConfig
import app.player.view.FilePlayer
import app.player.view.PlayWindowView
import app.capture.file.saveCapture
import widget.util.showToast
import java.util.Locale

/**
 * ## Description:视频播放监听。
 *
 * @property playController Player of the video item.
 * @property presenter Adapter that owns the video item.
 * @property binding Binding of the video item.
 * @property durationCallback Receives the video duration once playback has
 * started; may be null.
 *
 * @see PlayWindowListener
 */
class AlbumPlaybackListener(
    private val playController: FilePlayer,
    internal val presenter: AlbumHorizontalAdapter,
    private val binding: VideoPlayerBaseBinding,
    private val durationCallback: Function1<Long, Unit>?
) : PlayWindowListener() {

    /**
     * Saves the snapshot and passes the saved files on to the adapter's callback.
     *
     * @see PlayWindowListener.onSnapshot
     */
    override fun onSnapshot(window: PlayWindowView, config: PlayConfig) {
        // The saved files come back asynchronously through SnapshotSavedCallback.
        saveCapture(config, SnapshotSavedCallback(this))
    }

    /**
     * Shows and logs the playback failure.
     *
     * @see PlayWindowListener.onStartPlayFail
     */
    override fun onStartPlayFail(window: PlayWindowView, error: ErrorInfo?) {
        super.onStartPlayFail(window, error)
        val view: ImageView? = binding.thumbnailImage
        if (view != null) {
            // A null error shows the text "null", because toString is called on the null
            // description.
            view.context.showToast(error?.description.toString())
        }
        "AlbumHorizontalAdapter".loge("startPlayFailed: ${error?.description}")
    }

    /**
     * Resets the controls and reports the duration once playback has started.
     *
     * @see PlayWindowListener.onPlay
     */
    override fun onPlay(window: PlayWindowView) {
        // Once playback starts the item shows the playing video with the controls reset.
        super.onPlay(window)

        // Treated as seconds: 125 gives minute 2 and second 5, shown as "02:05".
        val duration = playController.duration
        val minute = duration / 60
        val second = duration % 60
        binding.currentTimeText.text = String.format(
            Locale.getDefault(), "%02d:%02d", minute, second
        )
        // visible turns on the tap toggle in VideoContainerTouchListener; selectAll false keeps
        // the control bar hidden.
        binding.viewModel?.visible?.set(true)
        binding.viewModel?.allSelected?.set(false)
        binding.viewModel?.selectAll?.set(false)
        "AlbumHorizontalAdapter".loge("playSuccess,totalTime: ${playController.duration}")
        binding.progressSeekbar.progress = 0
        "AlbumHorizontalAdapter".loge("playSuccess,currentProgress: ${binding.progressSeekbar.progress}")
        // Receives the same duration value that was formatted above.
        durationCallback?.invoke(duration)
    }

    override fun onStop(view: PlayWindowView) {
        super.onStop(view)
        // Every stop, whether at the end or requested, returns the item to its reset state.
        presenter.resetVideoItem(binding)
    }
}
