/*
 * Turns a failed thermal operation into UI cleanup and a message for the user. On every emission
 * it dismisses the status dialog, clears the capture flag on the parent container and removes the
 * two tagged overlays added by CaptureImageTarget. Then, for an unhandled event whose status is
 * ERROR, it picks a toast by the exception's type. Error codes from the SDK, the picture library
 * and the OLMT layer each go through their own lookup function to get text, while network and
 * timeout failures use fixed string resources.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import androidx.lifecycle.Observer
import app.business.thermal.offline.R
import format.util.intToString as getOlmtErrorString
import format.util.getFailureHint as getPicLibErrorString
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import app.error.ErrorCodeException
import app.error.ErrorCodeInfoException
import app.error.ErrorCodeMessageException
import app.error.ErrorCodeReasonException
import app.error.ErrorCodeStatusException
import app.error.ThermalOfflineOLMTException
import com.hikvision.thermal.data.ThermalOfflinePicLibException
import app.error.getNetSdkErrorString
import app.ui.ids.ErrorToast
import widget.util.showToastRes
import app.error.ErrorCodeDetailException
import app.log.Logger
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

internal class ThermalErrorObserver(private val fragment: OnlineReFragment) : Observer<Event<Resource<ErrorCodeStatusException>>> {
    override fun onChanged(t: Event<Resource<ErrorCodeStatusException>>) {
        // This cleanup runs before the event check, so it happens even for an already handled
        // event or a status other than ERROR.
        fragment.statusDialog.dismiss()
        (fragment.findCachedViewById(R.id.parentContainer) as InteruptTouchEventRL).capture = false
        // Remove the capture animation views
        val view = (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).findViewWithTag<View>("SCALE_TEXT_TAG")
        // findViewWithTag returns null when no such overlay exists, for example if the delayed
        // progress view has not been added yet.
        Logger.d("OnlineFragmentRe", "thermalSdkError view:$view")
        (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).removeView(view)
        (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer)
                .removeView((fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer)
                        .findViewWithTag<View>("SCALE_IMAGE_TAG"))
        if (t != null) {
            val resource = t.contentIfNotHandled
            if (resource != null) {
                val context = fragment.context
                if (resource.status == ResourceStatus.ERROR) {
                    // Branches are tried top to bottom and the first matching type wins. An
                    // exception that matches none of them shows no toast at all.
                    when (val error = resource.exception) {
                        is ErrorCodeStatusException -> {
                            ErrorToast.getInstance().show(getNetSdkErrorString(context!!, error.code))
                            error.code
                        }
                        is ErrorCodeDetailException -> {
                            // no message for this error
                        }
                        is ErrorCodeMessageException -> {
                            ErrorToast.getInstance().show(resource.exception!!.message)
                        }
                        is ErrorCodeReasonException -> {
                            // This error shows a generic operation-failed text rather than its own
                            // reason.
                            ErrorToast.getInstance().showResource(R.string.OperationFailed)
                        }
                        is ThermalOfflinePicLibException -> {
                            // The picture-library and OLMT toasts need a non-null context; without
                            // one they show nothing.
                            if (context != null) {
                                ErrorToast.getInstance().show(getPicLibErrorString(context, (resource.exception as ThermalOfflinePicLibException).errorCode))
                            }
                            (resource.exception as ThermalOfflinePicLibException).errorCode
                        }
                        is ThermalOfflineOLMTException -> {
                            if (context != null) {
                                ErrorToast.getInstance().show(getOlmtErrorString(context, (resource.exception as ThermalOfflineOLMTException).errorCode))
                            }
                            (resource.exception as ThermalOfflineOLMTException).errorCode
                        }
                        is TimeoutException -> {
                            if (context != null) {
                                context.showToastRes(R.string.RequestTimeOut)
                            }
                        }
                        is SocketException -> {
                            ErrorToast.getInstance().showResource(R.string.TheNetworkCannotBeConnected)
                        }
                        is SocketTimeoutException -> {
                            ErrorToast.getInstance().showResource(R.string.RequestTimeOut)
                        }
                        is ErrorCodeException -> {
                            // Codes 29 and 31 get the second message, and any other code gets the
                            // first.
                            if (error.code != 29 && error.code != 31) {
                                ErrorToast.getInstance().showResource(R.string.FailedToEnableVoiceTalk)
                            } else {
                                ErrorToast.getInstance().showResource(R.string.TwowayAudiFGwmohja)
                            }
                        }
                    }
                }
            }
        }
    }
}
