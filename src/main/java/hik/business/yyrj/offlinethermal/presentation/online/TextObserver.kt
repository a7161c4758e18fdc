/*
 * Delivers a Single's string result to stringResult and wraps success and failure alike as
 * one-shot Events; unlike the other observers here, errors do not go to errorEvent.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.res.Resource

class TextObserver(private val viewModel: OnlineViewModel) : io.reactivex.SingleObserver<String> {
    override fun onError(e: Throwable) {
       viewModel.stringResult.setValue(Event(Resource.Companion.error(e)))
    }

    override fun onSuccess(t: String) {
        viewModel.stringResult.setValue(Event(Resource.Companion.success(t)))
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }

}
