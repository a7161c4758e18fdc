/*
 * Receives the outcome of stopping the SADP search for SearchViewModel. The subscription joins the
 * view model's disposables, and any error is published as a one-time error event.
 */
package com.hikvision.thermal.presentation.searchandlogin

import app.res.Event
import app.offline.resource.Resource2
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class StopSearchObserver internal constructor(private val viewModel: SearchViewModel) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onComplete() {//do nothing
    }

    override fun onError(e: Throwable) {
        viewModel.stopResultLiveData.setValue(Event(Resource2.error(e)))
    }

}
