/*
 * Rx observer for saving a thermal file: on success it records the saved file's name and path on
 * the presenter, then posts a success Event to exportThermalResult. Errors post an error Event
 * there instead, and the subscription joins compositeDisposable.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.res.Event
import app.res.Resource
import com.dalsabex.thermallib.OfflinePicInfoV2
import hik.common.yyrj.businesscommon.entry.OfflineFileModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FileSaveObserver internal constructor(
        private val picInfo: OfflinePicInfoV2,
        private val presenter: PictureSaver,
        private val saveFlag: Boolean,
        private val pictureBytes: ByteArray
) : Observer<OfflineFileModel> {
    override fun onError(e: Throwable) {
        presenter.exportThermalResult.setValue(Event(Resource.error(e)))
    }

    override fun onNext(offlineFileModel: OfflineFileModel) {
        // The name and path are set before the Event is posted, so code reacting to it reads the
        // new file.
        presenter.setFilePath(offlineFileModel.fileName)
        presenter.filePath.set(offlineFileModel.filePath)
        presenter.exportThermalResult.setValue(Event(Resource.success(offlineFileModel)))
    }

    override fun onSubscribe(d: Disposable) {
        presenter.compositeDisposable.add(d)
    }

    override fun onComplete() {
    }
}
