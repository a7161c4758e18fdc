/*
 * Handles the result of an emissivity setting. Each emission closes the container's status dialog,
 * and a success copies pendingEmissivity onto thermometryDevice. An error picks one toast through
 * an if-else chain over exception types. The container must hold pendingEmissivity before sending
 * the request whose result arrives here.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.content.Context
import androidx.lifecycle.Observer
import app.res.Resource
import app.res.ResourceStatus
import app.error.ErrorCodeDetailException
import app.error.ErrorCodeException
import app.error.ErrorCodeInfoException
import app.error.ErrorCodeMessageException
import app.error.ErrorCodeReasonException
import app.error.ErrorCodeStatusException
import app.error.ThermalOfflineOLMTException
import app.error.getNetSdkErrorString
import app.ui.ids.ErrorToast
import widget.util.showToastRes
import app.resources3.StringResources
import format.util.getFailureHint
import format.util.intToString
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Same error handling as `ErrorResultObserver`, but on success it writes `pendingEmissivity` to
 * the device via `setEmissivity`.
 */
internal class EmissivityResultObserver<T> constructor(private val container: SecondMenuContainer) :
    Observer<Resource<Boolean>> {

    /**
     * Typed for Boolean data, so no cast is needed. A false result still writes pendingEmissivity,
     * because only a null result is skipped.
     */
    override fun onChanged(resource: Resource<Boolean>) {
        // Dismissed before anything else, so the dialog never stays open whatever the outcome.
        container.statusDialog?.dismiss()
        // A LOADING resource matches neither status check, so the dismiss above is its only
        // effect.
        if (resource != null && resource.status == ResourceStatus.SUCCESS) {
            val result = resource.data
            // The device is updated only when data is non-null; a null device reference skips the
            // update silently.
            if (result != null) {
                container.thermometryDevice
                    ?.emissivity = (container.pendingEmissivity)
            }
        }
        // Read once, so every branch below sees the same context value.
        val context: Context? = container.context
        // Exception types are tested in order, and only the first match shows a toast.
        if (resource != null && resource.status == ResourceStatus.ERROR) {
            val exception = resource.exception
            if (exception is ErrorCodeStatusException) {
                // The context is force-unwrapped here and will throw if the container is detached.
                ErrorToast.getInstance().show(getNetSdkErrorString(context!!, exception.code))
                exception.code
            } else if (exception is ErrorCodeDetailException) {
                // 此类错误不提示
            } else if (exception is ErrorCodeMessageException) {
                // The exception's message goes to the toast unmapped.
                ErrorToast.getInstance().show(exception.message)
            } else if (exception is ErrorCodeReasonException) {
                ErrorToast.getInstance().showResource(StringResources.OperationFailed)
            } else if (exception is ErrorCodeInfoException) {
                // ErrorCodeInfoException takes the place that the other observers give
                // ThermalOfflinePicLibException. Its code is mapped by getFailureHint, and a null
                // context skips the toast.
                context?.let {
                    ErrorToast.getInstance().show(it.getFailureHint(exception.code))
                }
                exception.code
            } else if (exception is ThermalOfflineOLMTException) {
                context?.let {
                    // intToString maps the OLMT errorCode to text.
                    ErrorToast.getInstance().show(it.intToString(exception.errorCode))
                }
                exception.errorCode
            } else if (exception is TimeoutException) {
                context?.let {
                    // Timeouts toast through the context's own helper, not ErrorToast.
                    it.showToastRes(StringResources.RequestTimeOut)
                }
            } else if (exception is SocketException) {
                // SocketTimeoutException does not extend SocketException, so timeouts still reach
                // the next branch.
                ErrorToast.getInstance().showResource(StringResources.TheNetworkCannotBeConnected)
            } else if (exception is SocketTimeoutException) {
                ErrorToast.getInstance().showResource(StringResources.RequestTimeOut)
            } else if (exception is ErrorCodeException) {
                // Codes 29 and 31 show a specific message; other codes show the voice-talk failure
                // text.
                when (exception.code) {
                    // Example: code 31 shows TwowayAudiFGwmohja, while code 12 shows
                    // FailedToEnableVoiceTalk.
                    29, 31 -> ErrorToast.getInstance()
                        .showResource(StringResources.TwowayAudiFGwmohja)
                    else -> ErrorToast.getInstance()
                        .showResource(StringResources.FailedToEnableVoiceTalk)
                }
            }
        }
    }
}
