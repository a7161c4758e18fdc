/*
 * Reports the path string from a Single on the view model's stringEvent, or its error on the
 * shared error stream; the subscription is kept in the view model's disposables.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.res.Resource

class PathObserver(private val viewModel: OnlineViewModel, private val showResult: Boolean) : io.reactivex.SingleObserver<String> {
    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.Companion.error(e)))
    }
    override fun onSuccess(path: String) {
        viewModel.stringEvent.setValue(Event(Resource.Companion.success(path)))
    }
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }
}
