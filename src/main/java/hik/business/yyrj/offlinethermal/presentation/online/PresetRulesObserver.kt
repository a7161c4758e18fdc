/*
 * Bridges an RxJava Completable for a preset change to the view model's LiveData events.
 * Completion posts the original request as a success on presetChangeEvent, and failure posts the
 * error on errorEvent.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.res.Resource

/**
 * Completion observer for a preset rules update. It pushes the preset request it was built with as the
 * success payload.
 */
class PresetRulesObserver(private val viewModel: OnlineViewModel, private val request: PresetChangeRequest) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        // Registering the subscription lets the view model dispose of it with its other work.
        viewModel.disposables.add(d)
    }

    override fun onComplete() {
        // LiveData.setValue must run on the main thread, so the Completable has to be observed
        // there.
        viewModel.presetChangeEvent.setValue(Event(Resource.Companion.success(request)))
    }

    override fun onError(e: Throwable) {
        viewModel.errorEvent.setValue(Event(Resource.Companion.error(e)))
    }

}
