package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.widget.TextView
import io.reactivex.functions.Consumer
import com.guardExpert.commercialvision.R
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import lib.core.common.base.util.logi
import java.util.Locale

/**
 * ## Description:播放计时。
 *
 * Updates the progress and the time text of a video item on every tick.
 *
 * @property presenter Adapter that owns the video item.
 * @property duration Duration of the video.
 * @property binding Binding of the video item.
 * @property timeView View that shows the time.
 * @property timeFormat Format of the shown time.
 *
 * @see Consumer
 */
internal class ElapsedTimeConsumer(
    private val presenter: AlbumHorizontalAdapter,
    private val duration: Long,
    private val binding: VideoPlayerBaseBinding,
    private val timeView: TextView,
    private val timeFormat: String
) : Consumer<Long> {

    /**
     * Handles one tick.
     *
     * @param time Value emitted for this tick.
     *
     * @see Consumer.accept
     */
    override fun accept(time: Long) {
        // The tick value is subtracted from the duration: with duration 120 and tick 30 this gives
        // 90.
        val elapsedTime = duration - time
        "AlbumHorizontalAdapter".logi("time: $elapsedTime")
        // A tick of 0 or less gives a value of at least the duration, which ends playback and
        // shows the start text.
        if (elapsedTime >= duration) {
            //视频播放结束
            presenter.resetVideoItem(binding)
            timeView.text = timeView.context.getText(R.string.kStartTime)
            return
        }
        // Skipped while the seek bar is dragged, so the user's thumb position is not overwritten.
        if (!presenter.playing) {
            //当前未播放视频，更新控制信息
            if (duration == 0L) {
                // A zero duration shows 100 percent and avoids dividing by zero.
                binding.viewModel?.selectedCount?.set(100)
            } else {
                //更新进度
                binding.viewModel?.selectedCount?.set(((100 * elapsedTime) / duration).toInt())
            }
            "AlbumHorizontalAdapter".logi(
                "percent: ${if (duration == 0L) 100 else ((100 * elapsedTime) / duration)}"
            )

            //更新剩余时间
            val minute = elapsedTime / 60
            // Value 90 gives minute 1 and second 30; timeFormat must take two long arguments.
            val second = elapsedTime % 60
            timeView.text = String.format(
                    Locale.getDefault(), timeFormat, minute, second)
        }
    }
}
