/*
 * Receives mapped (OlmtOutput, Bitmap) pairs and forwards each one to the callback. It adds its
 * subscription to the viewModel's composite disposable, so it is disposed together with the others
 * held there. A failure is reported as an error event on saveResult.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import app.res.Event
import app.res.Resource
import com.dalsabex.thermallib.OlmtOutput
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OlmCallbackObserver(
    val viewModel: PictureSaver,
    val sendResult: Boolean,
    private val callback:
        (
        OlmtOutput,
        Bitmap
    ) -> Unit): Observer<Pair<OlmtOutput, Bitmap>> {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        viewModel.saveResult.setValue(
            Event(
                Resource.error(e)
            )
        )
    }

    /**
     * The pair is split into its two parts for the callback, in the order output first, then
     * bitmap.
     */
    override fun onNext(t: Pair<OlmtOutput, Bitmap>) {
        callback.invoke(t.first, t.second)
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.compositeDisposable.add(d)
    }
}
