/*
 * Turns each elapsed-seconds tick into the view model's counter and formatted timerText, and fires
 * timeLimitEvent from 120 seconds on. Its subscription is tied to the view model's disposables.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.log.Logger
import java.util.Locale

/**
 * 计时器观察者
 */
internal class TimerObserver(
    private val viewModel: OnlineViewModel,
    private val timeFormat: String
) : io.reactivex.Observer<Long> {
    
    override fun onNext(elapsedSeconds: Long) {
        viewModel.counter.set(elapsedSeconds.toInt())
        val hours = elapsedSeconds / 3600
        val totalMinutes = elapsedSeconds / 60
        // For 3725 s: hours 1, totalMinutes 62, minutes 2, seconds 5. timeFormat receives these
        // three Long values.
        val minutes = if (totalMinutes >= 60) totalMinutes % 60 else totalMinutes
        val seconds = elapsedSeconds % 60
        val time = String.format(Locale.getDefault(), timeFormat, hours, minutes, seconds)
        viewModel.timerText.set(time)
        // The event is posted again on every tick at or past 120.
        if (elapsedSeconds >= 120L) {
            viewModel.timeLimitEvent.setValue(Event(Unit))
        }
    }
    
    override fun onComplete() {
        viewModel.disposables.clear()
        Logger.debug("OnlineViewModel", "onComplete: ")
    }
    
    override fun onError(e: Throwable) {
        viewModel.disposables.clear()
        Logger.error("OnlineViewModel", "onError: ", e)
    }
    
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }
}
