package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.offline.resource.Resource2

/**
 * Routes both the string result and its error to the text stream.
 */
class TextObserver(private val viewModel: OnlineViewModel) : g.a.r<String> {
    override fun onError(e: Throwable) {
       viewModel.textLiveData.b(Event(Resource2.Companion.error(e)))
    }

    override fun a(t: String) {
        viewModel.textLiveData.b(Event(Resource2.Companion.success(t)))
    }

    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }

}
