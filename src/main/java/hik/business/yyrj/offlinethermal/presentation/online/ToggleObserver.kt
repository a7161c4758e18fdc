package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.offline.resource.Resource2

class ToggleObserver(private val viewModel: OnlineViewModel) : g.a.r<Boolean> {
    /**
     * The value is ignored; any completion reports success as true.
     */
    override fun a(result: Boolean) {
        viewModel.toggleEvent.b(Event(Resource2.success(true)))
    }

    override fun onError(e: Throwable) {
        viewModel.errorEvent.b(Event(Resource2.error((e))))
    }

    /**
     * Added to viewDisposables, so clear() stops it.
     */
    override fun a(d: g.a.b.b_2) {
        viewModel.viewDisposables.b(d)
    }
}
