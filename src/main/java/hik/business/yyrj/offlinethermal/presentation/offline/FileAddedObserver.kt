/*
 * Reacts to the result of adding an offline file: on success it turns the loading flag on, appends
 * the file to the shared list and shows the success dialog; otherwise it toasts the error.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import androidx.lifecycle.Observer
import app.res.AppState
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import widget.util.showSweetTitleToast
import hik.common.yyrj.businesscommon.entry.OfflineFileModel

internal class FileAddedObserver<T>(private val fragment: OffLineFragment) : Observer<Event<Resource<OfflineFileModel>>> {
    override fun onChanged(it: Event<Resource<OfflineFileModel>>) {
        // Nothing runs when the event yields no content.
        it?.contentIfNotHandled?.run {
            if (status == ResourceStatus.SUCCESS) {
                AppState.loadingLiveData.setValue(Event(true))
                AppState.offlineFiles.add(data!!)
                fragment.showSaveSuccessDialog()
            } else {
                fragment.showSweetTitleToast(exception.toString())
            }
        }
    }
}
