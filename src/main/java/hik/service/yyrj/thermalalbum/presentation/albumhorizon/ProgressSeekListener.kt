package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.widget.SeekBar
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import lib.core.common.base.util.loge
import app.player.view.FilePlayer

/**
 * ## Description：播放进度条监听
 *
 * Seeks the player to the position the user releases the seek bar at.
 *
 * @property playController Player of the video item.
 * @property presenter Adapter that owns the video item.
 * @property binding Binding of the video item.
 * @property durationCallback Duration callback of the video item; may be null.
 *
 * @see SeekBar.OnSeekBarChangeListener
 */
class ProgressSeekListener(
    private val playController: FilePlayer,
    private val presenter: AlbumHorizontalAdapter,
    internal val binding: VideoPlayerBaseBinding,
    private val durationCallback: Function1<Long, Unit>?
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Sets the adapter's isPlaying flag and removes its pending messages.
     *
     * @param seekBar Instance of SeekBar
     *
     * @see SeekBar.OnSeekBarChangeListener.onStartTrackingTouch
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // While the thumb is dragged the flag is true, which stops ElapsedTimeConsumer from
        // overwriting progress and time.
        presenter.playing = true
        // Drops pending what-0 messages so an earlier hide does not fire mid-drag.
        presenter.handler?.removeMessages(0)
    }

    /**
     * Seeks to the released position while playing, then hides the controls
     * after a delay.
     *
     * @param seekBar seekBar instance
     *
     * @see SeekBar.OnSeekBarChangeListener.onStopTrackingTouch
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // While paused, the release only schedules the hide and does not seek.
        if (playController.isPlaying()) {
            //播放时，
            //关闭播放标志
            presenter.playing = false
            //计算进度
            val progress = playController.duration * seekBar.progress / 100
            //从指定位置开始播放
            playController.seekTo(progress)
            // Progress is 0 to 100, so with duration 200 and progress 40 the seek target is 80.
            // Integer division rounds down.
            playController.resumePlay()
            //显示进度条
            binding.viewModel?.visible?.set(true)
            //隐藏控制元素
            binding.viewModel?.editing?.set(false)
            //暂停计时器: resumeFrom below only restarts a paused timer, from the seek position
            presenter.timer?.pause()
            //从拖动位置重新计时
            presenter.timer?.resumeFrom((progress).toInt())
            // Only an exact match counts, which here means the thumb was released at 100.
            if (playController.duration == progress) {
                //拖动到结尾时，重置视频条目
                "AlbumHorizontalAdapter".loge("scroll to the end")
                presenter.resetVideoItem(binding)
                // Returns before the delayed hide, since the reset item needs no hide.
                return
            }
        }
        //延迟3秒后隐藏控制栏
        presenter.handler?.postDelayed(SeekHideRunnable(this), 3000)
    }

    /**
     * Progress changes are not handled.
     *
     * @see SeekBar.OnSeekBarChangeListener.onProgressChanged
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

}
