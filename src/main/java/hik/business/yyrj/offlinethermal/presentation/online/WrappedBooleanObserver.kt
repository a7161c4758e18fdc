package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.t
import app.res.Event
import app.offline.resource.Resource2

/**
 * Same as the unwrapped boolean observer, but the result is wrapped in an Event so it is consumed
 * once.
 */
class WrappedBooleanObserver(
    private val viewModel: OnlineViewModel,
    private val liveData: t<Event<Resource2<Boolean>>>?
) : g.a.d_2 {
    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }

    override fun c() {
        liveData?.b(Event(Resource2.Companion.success(true)))
    }

    override fun onError(e: Throwable) {
        viewModel.getErrorLiveData().b(Event(Resource2.Companion.error(e)))
    }
}
