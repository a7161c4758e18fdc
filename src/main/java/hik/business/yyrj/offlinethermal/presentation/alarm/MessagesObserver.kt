/*
 * Delivers one list of alarm messages into AlarmViewModel's messagesLiveData as a success or error
 * Resource, and adds its subscription to the view model's disposables. setValue must run on the
 * main thread, so the Single has to be observed there.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.res.Resource
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MessagesObserver(private val viewModel: AlarmViewModel) : SingleObserver<List<AlarmMessageItem>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.compositeDisposable.add(d)
    }

    override fun onSuccess(responseBody: List<AlarmMessageItem>) {
        viewModel.messagesLiveData.setValue(Resource.Companion.success(responseBody))
    }

    override fun onError(e: Throwable) {
        viewModel.messagesLiveData.setValue(Resource.Companion.error(e))
    }
}
