/*
 * Passes an album thumbnail load's outcome into the view model's resultEvent as an error or
 * success Resource. It registers its subscription in timerDisposable, so clearing that cancels a
 * pending load.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.res.Event
import app.res.Resource
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LoadObserver internal constructor(private val viewModel: OnlineViewModel) : SingleObserver<String> {
    override fun onError(e: Throwable) {
        viewModel.resultEvent.value = Event(Resource.error(e))
    }

    override fun onSuccess(t: String) {
        viewModel.resultEvent.value = Event(Resource.success(t))
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.timerDisposable.add(d)
    }

}
