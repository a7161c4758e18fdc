/*
 * Works like BooleanLiveDataObserver but targets LiveData that holds one-shot Events: completion
 * posts an Event of success(true) to the given LiveData, and errors go to the shared error stream.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.MutableLiveData
import app.res.Event
import app.res.Resource

class WrappedBooleanObserver(
    private val viewModel: OnlineViewModel,
    private val liveData: MutableLiveData<Event<Resource<Boolean>>>?
) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onComplete() {
        // With a null liveData, completion posts nothing.
        liveData?.setValue(Event(Resource.Companion.success(true)))
    }

    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.Companion.error(e)))
    }
}
