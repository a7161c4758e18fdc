/*
 * Rx observer that reports a visible-image export on the presenter's exportVisibleResult as a
 * one-shot Event holding success or error, and adds its subscription to the presenter's
 * compositeDisposable.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.res.Event
import app.res.Resource
import hik.common.yyrj.businesscommon.entry.OfflineFileModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FileResultObserver internal constructor(
        private val presenter: PictureSaver,
        private val saveFlag: Boolean,
        private val pictureBytes: ByteArray) : Observer<OfflineFileModel> {
    override fun onError(e: Throwable) {
        presenter.exportVisibleResult.setValue(Event(Resource.error(e)))
    }

    override fun onNext(offlineFileModel: OfflineFileModel) {
        presenter.exportVisibleResult.setValue(Event(Resource.success(offlineFileModel)))
    }

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    /**
     * Empty because the result is already published from onNext or onError.
     */
    override fun onComplete() {
    }
}
