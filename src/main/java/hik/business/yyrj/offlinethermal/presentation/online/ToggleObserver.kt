/*
 * Takes a Single's Boolean result, such as manualFfc's in triggerFfc, and posts success(true) to
 * toggleEvent whatever the value; errors go to errorEvent. setValue needs main-thread delivery,
 * and the subscription joins viewDisposables so that clear() cancels it.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.res.Resource

class ToggleObserver(private val viewModel: OnlineViewModel) : io.reactivex.SingleObserver<Boolean> {
    override fun onSuccess(result: Boolean) {
        viewModel.toggleEvent.setValue(Event(Resource.success(true)))
    }

    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.error((e))))
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.viewDisposables.add(d)
    }
}
