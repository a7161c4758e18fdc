package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.offline.resource.Resource2

/**
 * Completion observer that signals true on the shared boolean stream, and sends errors to the
 * error stream.
 */
class SignalObserver(private val viewModel: OnlineViewModel) : g.a.d_2 {
    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }
    override fun c() {
        viewModel.getBooleanLiveData().b(Event(Resource2.Companion.success(true)))
    }
    override fun onError(e: Throwable) {
        viewModel.getErrorLiveData().b(Event(Resource2.Companion.error(e)))
    }
}
