package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.offline.resource.Resource2

/**
 * Errors go to the shared error stream, while paths go to the path stream. The showResult flag is
 * not read here.
 */
class PathObserver(private val viewModel: OnlineViewModel, private val showResult: Boolean) : g.a.r<String> {
    override fun onError(e: Throwable) {
        viewModel.getErrorLiveData().b(Event(Resource2.Companion.error(e)))
    }
    override fun a(path: String) {
        viewModel.pathLiveData.b(Event(Resource2.Companion.success(path)))
    }
    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }
}
