package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.t
import app.res.Event
import app.offline.resource.Resource2

/**
 * Completion observer that reports success as true. A null live data means success is dropped, but
 * errors still reach the shared error stream.
 */
class BooleanLiveDataObserver(
    private val viewModel: OnlineViewModel,
    private val liveData: t<Resource2<Boolean>>?
) : g.a.d_2 {
    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }

    override fun c() {
        liveData?.b(Resource2.Companion.success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.getErrorLiveData().b(Event(Resource2.Companion.error(e)))
    }
}
