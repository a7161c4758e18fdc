package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import androidx.lifecycle.Observer
import app.business.thermal.offline.R
import app.business.thermal.offline.error.getOlmtErrorString
import app.business.thermal.offline.error.getPicLibErrorString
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
import app.common.base.toast.ToastHelper
import app.common.base.toast.ext.toast
import app.log.Logger
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

internal class ThermalErrorObserver(private val fragment: OnlineReFragment) : Observer<Event<Resource<ErrorCodeException>>> {
    override fun onChanged(t: Event<Resource<ErrorCodeException>>) {
        // The loading dialog, the touch capture and the capture animation views are cleared before
        // the event is read, so they are reset even when the event was already handled.
        fragment.statusDialog.dismiss()
        (fragment.findCachedViewById(R.id.parentContainer) as InteruptTouchEventRL).setCapture(false)
        // Remove the capture animation views
        val view = (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).findViewWithTag<View>("SCALE_TEXT_TAG")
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
                    // Branches are tried in order, so an exception that matches more than one type
                    // takes the first branch that fits.
                    when (val error = resource.error) {
                        is ErrorCodeException -> {
                            // This branch needs a context; a detached fragment would throw here.
                            ToastHelper.getInstance().showToast(getNetSdkErrorString(context!!, error.errorCode))
                            // The error code value is not used.
                            error.errorCode
                        }
                        is ErrorCodeStatusException -> {
                            // no message for this error
                        }
                        is ErrorCodeMessageException -> {
                            ToastHelper.getInstance().showToast(resource.error!!.message)
                        }
                        is ErrorCodeReasonException -> {
                            // Shows a fixed message and not the reason.
                            ToastHelper.getInstance().showToast(R.string.OperationFailed)
                        }
                        is ThermalOfflinePicLibException -> {
                            // When the fragment is detached, no toast is shown in these branches.
                            if (context != null) {
                                ToastHelper.getInstance().showToast(getPicLibErrorString(context, (resource.error as ThermalOfflinePicLibException).errorCode))
                            }
                            (resource.error as ThermalOfflinePicLibException).errorCode
                        }
                        is ThermalOfflineOLMTException -> {
                            if (context != null) {
                                ToastHelper.getInstance().showToast(getOlmtErrorString(context, (resource.error as ThermalOfflineOLMTException).errorCode))
                            }
                            (resource.error as ThermalOfflineOLMTException).errorCode
                        }
                        is TimeoutException -> {
                            if (context != null) {
                                context.toast(R.string.RequestTimeOut)
                            }
                        }
                        is SocketException -> {
                            ToastHelper.getInstance().showToast(R.string.TheNetworkCannotBeConnected)
                        }
                        is SocketTimeoutException -> {
                            ToastHelper.getInstance().showToast(R.string.RequestTimeOut)
                        }
                        is ErrorCodeInfoException -> {
                            // Codes 29 and 31 get a different voice talk message from every other
                            // code.
                            if (error.errorCode != 29 && error.errorCode != 31) {
                                ToastHelper.getInstance().showToast(R.string.FailedToEnableVoiceTalk)
                            } else {
                                ToastHelper.getInstance().showToast(R.string.TwowayAudiFGwmohja)
                            }
                        }
                    }
                }
            }
        }
    }
}
