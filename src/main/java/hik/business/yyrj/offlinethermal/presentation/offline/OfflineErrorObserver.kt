/*
 * Turns error events from the offline flow into toasts. Each event's content is taken once through
 * contentIfNotHandled. Only a resource with ERROR status and a non-null exception goes on to the
 * type switch. Each branch picks its text from one of three sources: a code-to-string lookup, the
 * exception's own message, or a fixed string resource. Some branches show no toast at all.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import androidx.lifecycle.Observer
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import app.error.ErrorCodeDetailException
import app.error.ErrorCodeException
import app.error.ErrorCodeMessageException
import app.error.ErrorCodeReasonException
import app.error.ErrorCodeStatusException
import app.error.ThermalOfflineOLMTException
import com.hikvision.thermal.data.ThermalOfflinePicLibException
import app.error.getNetSdkErrorString
import app.ui.ids.ErrorToast
import widget.util.showToastRes
import app.resources3.StringResources
import format.util.getFailureHint
import format.util.intToString
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class OfflineErrorObserver(val fragment: OffLineFragment) : Observer<Event<Resource<Boolean>>> {
    override fun onChanged(t: Event<Resource<Boolean>>) {
        val content =  t?.contentIfNotHandled
        val context = fragment.context

        content?.takeIf { it.status == ResourceStatus.ERROR }?.exception?.run {
            // The when tests branches from top to bottom and takes the first type that matches, so
            // ErrorCodeException, listed last, only receives cases not matched above. An exception
            // that matches no branch shows nothing.
            when(this) {
                is ErrorCodeStatusException -> {
                    // context!! throws if the fragment has no context. The context?.let branches
                    // below skip the toast instead.
                    ErrorToast.getInstance().show(context!!.getNetSdkErrorString(code))
                }
                is ErrorCodeDetailException -> {
                    // no toast for this error
                }
                is ErrorCodeMessageException -> {
                    ErrorToast.getInstance().show(message)
                }
                is ErrorCodeReasonException -> {
                    ErrorToast.getInstance().showResource(StringResources.OperationFailed)
                }
                is ThermalOfflinePicLibException -> {
                    context?.let {
                        ErrorToast.getInstance().show(
                            it.getFailureHint(errorCode
                            )
                        )
                    }
                }
                is ThermalOfflineOLMTException -> {
                    context?.let {
                        ErrorToast.getInstance().show(
                            it.intToString(errorCode)
                        )
                    }
                }
                is TimeoutException -> {
                    context?.let {
                        it.showToastRes(StringResources.RequestTimeOut
                        )
                    }

                }
                is SocketException -> {
                    ErrorToast.getInstance().showResource(
                        StringResources.TheNetworkCannotBeConnected
                    )
                }
                is SocketTimeoutException -> {
                    ErrorToast.getInstance().showResource(
                        StringResources.RequestTimeOut
                    )
                }
                is ErrorCodeException -> {
                    // Codes 29 and 31 show the "in use, try later" message; every other code shows
                    // the voice talk failure message.
                    if (code == 29 || code == 31)
                        ErrorToast.getInstance().showResource(
                            StringResources.kTwoWayAudioInUseChooseTryLater
                        )
                    else {
                        ErrorToast.getInstance().showResource(
                            StringResources.FailedToEnableVoiceTalk
                        )
                    }
                }
            }
        }
    }
}
