package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.res.Resource

/**
 * Completion observer of a mode change that signals true on the mode stream, and sends errors to
 * the error stream.
 */
class SignalObserver(private val viewModel: OnlineViewModel) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }
    override fun onComplete() {
        viewModel.thermalModeEvent.setValue(Event(Resource.Companion.success(true)))
    }
    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.Companion.error(e)))
    }
}
