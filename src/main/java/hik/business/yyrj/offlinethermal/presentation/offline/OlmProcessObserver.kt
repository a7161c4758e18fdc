/*
 * Delivers the result of the initial processing. On success, it keeps the bitmap as
 * firstTimeInitThermalImage and sets a success event with the OlmtOutput on olmtOutputLiveData. On
 * failure, it logs the error and sets an error event there instead. Its subscription goes into the
 * viewModel's composite disposable.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import app.res.Event
import app.res.Resource
import app.log.Logger
import com.dalsabex.thermallib.OlmtOutput
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OlmProcessObserver(val viewModel: PictureSaver): Observer<Pair<OlmtOutput, Bitmap>> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Logger.log(
            "OfflineViewModel",
            "olmlProcess onError() called with: e = [ $e ]"
        )
        viewModel.olmtOutputLiveData.setValue(
            Event(
                Resource.error(e)
            )
        )
    }

    override fun onNext(t: Pair<OlmtOutput, Bitmap>) {
        // The bitmap is stored before the success event is set, so anything that event triggers
        // finds it already in place.
        viewModel.firstTimeInitThermalImage = t.second
        viewModel.olmtOutputLiveData.setValue(
            Event(
                Resource.success(
                    t.first
                )
            )
        )
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.compositeDisposable.add(d)
    }

}
