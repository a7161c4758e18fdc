/*
 * Turns a stream of Long second counts into the view model's display state: each value sets the
 * counter, toggles whether actions are enabled, and formats hours, minutes and seconds into
 * timeText. Subscriptions are kept in the view model's disposables, which completion or an error
 * clears.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.res.Event
import app.log.Logger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Locale

class CountdownObserver(private val viewModel: OnlineViewModel, private val format : String): Observer<Long> {
    override fun onNext(t: Long) {
        updateTime(t)
    }

    override fun onComplete() {
        viewModel.disposables.clear()
        viewModel.actionsEnabled.set(true)
        Logger.info("OnlineViewModel","onComplete: ")
    }

    override fun onError(t: Throwable) {
        viewModel.disposables.clear()
        Logger.error("OnlineViewModel","onError: "  , t)
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    fun updateTime(it:Long) {
        viewModel.counter.set(it.toInt())
        // Odd counts enable actions and even counts disable them; at 7200 and above the limit
        // block below sets them enabled again.
        viewModel.actionsEnabled.set(it % 2 != 0L)
        var hour: Long = it / 3600
        var min: Long = it / 60
        // Example: 3725 gives hour 1, min 62 cut to 2, and seconds 5.
        if (min >= 60) {
            min %= 60
        }
        val seconds: Long = it % 60
        viewModel.timeText.set(String.format(Locale.getDefault(),format, hour, min, seconds))

        // 录制时长已经超过2小时，需要先停止再录像
        // 计时时长大于120分钟 则停止记录
        if (it >= 120 * 60) {
            viewModel.actionsEnabled.set(true)

            viewModel.timeLimitEvent.value = Event(Unit)    // 通知页面关闭录制
        }
    }
}
