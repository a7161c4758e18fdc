package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.offline.resource.Resource2

/**
 * Accepts any value but casts it to Boolean. Any value that is not a Boolean throws, and the
 * emitted value is ignored because true is always posted.
 */
class BooleanObserver(private val viewModel: OnlineViewModel) : g.a.r<Any> {
    override fun onError(e: Throwable) {
        viewModel.getErrorLiveData().b(Event(Resource2.Companion.error(e)))
    }
    fun a(it: Boolean) {
        viewModel.getSwitchLiveData().b(Event(Resource2.Companion.success(true)))
    }
    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }
    override fun a(t: Any) {
        a(t as Boolean)
    }
}
