/*
 * Handles a Single whose success is reported as a one-shot success Event on talkStartEvent, while
 * failure goes to the shared error stream.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.res.Resource

class BooleanObserver(private val viewModel: OnlineViewModel) : io.reactivex.SingleObserver<Any> {
    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.Companion.error(e)))
    }
    fun postTalkStarted(it: Boolean) {
        // The posted value is true whatever the argument holds.
        viewModel.talkStartEvent.setValue(Event(Resource.Companion.success(true)))
    }
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }
    override fun onSuccess(t: Any) {
        // A non-Boolean emission makes this cast throw ClassCastException.
        postTalkStarted(t as Boolean)
    }
}
