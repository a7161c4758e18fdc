/*
 * Rx observer for loaded picture info: each received info is stored on the presenter before
 * olmtInit runs, and errors are posted as an Event to olmtOutputLiveData. The subscription is
 * added to the presenter's compositeDisposable.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.res.Event
import app.res.Resource
import com.dalsabex.thermallib.OfflinePicInfoV2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PicInfoObserver2 internal constructor(private val presenter: PictureSaver) : Observer<OfflinePicInfoV2> {
    override fun onError(e: Throwable) {
        presenter.olmtOutputLiveData.setValue(Event(Resource.error(e)))
    }

    override fun onNext(picInfo: OfflinePicInfoV2) {
        presenter.picInfo = picInfo
        presenter.olmtInit()
    }

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    override fun onComplete() {
    }
}
