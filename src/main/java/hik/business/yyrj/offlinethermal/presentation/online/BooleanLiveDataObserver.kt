/*
 * Turns a Completable's outcome into LiveData updates: completion puts a success of true into the
 * supplied LiveData, and any error becomes an Event on the view model's shared error stream.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.MutableLiveData
import app.res.Event
import app.res.Resource

class BooleanLiveDataObserver(
    private val viewModel: OnlineViewModel,
    private val liveData: MutableLiveData<Resource<Boolean>>?
) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onComplete() {
        // With a null liveData, nothing is posted on completion.
        liveData?.setValue(Resource.Companion.success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.Companion.error(e)))
    }
}
