/*
 * Turns the result of a device operation into UI feedback for a SecondMenuContainer. Each change
 * first closes the container's status dialog. A successful result with data copies the selected
 * thermometry unit onto the container's device. An error result is matched against a chain of
 * exception types, and the first matching type picks the toast shown. Unmatched exceptions, and
 * statuses other than SUCCESS or ERROR, produce nothing beyond closing the dialog.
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

internal class ErrorResultObserver<T> constructor(private val container: SecondMenuContainer) :
    Observer<Resource<Boolean>> {

    override fun onChanged(resource: Resource<Boolean>) {
        // Dismissed before any status check, so the dialog closes for loading, success and error
        // updates alike.
        container.statusDialog?.dismiss()
        if (resource != null && resource.status == ResourceStatus.SUCCESS) {
            val result = resource.data
            // Only null-ness of the Boolean payload is checked, so both true and false commit the
            // selected unit.
            if (result != null) {
                container.thermometryDevice
                    ?.thermometryUnit = container.getSelectedTermometryUnit()
            }
        }
        val context: Context? = container.context
        if (resource != null && resource.status == ResourceStatus.ERROR) {
            val exception = resource.exception
            // The branches are tested top to bottom, so an exception that matches several types
            // gets the message of the earliest one.
            if (exception is ErrorCodeStatusException) {
                // The net SDK code is mapped to text through the context, which this branch
                // requires to be non-null.
                ErrorToast.getInstance().show(getNetSdkErrorString(context!!, exception.code))
                exception.code
            } else if (exception is ErrorCodeDetailException) {
                // 此类错误不提示
            } else if (exception is ErrorCodeMessageException) {
                ErrorToast.getInstance().show(exception.message)
            } else if (exception is ErrorCodeReasonException) {
                ErrorToast.getInstance()
                    .showResource(StringResources.OperationFailed)
            } else if (exception is ErrorCodeInfoException) {
                // Without a context these branches skip the toast instead of failing.
                context?.let {
                    ErrorToast.getInstance()
                        .show(it.getFailureHint(exception.code))
                }
                exception.code
            } else if (exception is ThermalOfflineOLMTException) {
                context?.let {
                    ErrorToast.getInstance()
                        .show(it.intToString(exception.errorCode))
                }
                exception.errorCode
            } else if (exception is TimeoutException) {
                context?.let {
                    it.showToastRes(StringResources.RequestTimeOut)
                }
            } else if (exception is SocketException) {
                ErrorToast.getInstance().showResource(StringResources.TheNetworkCannotBeConnected)
            } else if (exception is SocketTimeoutException) {
                ErrorToast.getInstance().showResource(StringResources.RequestTimeOut)
            } else if (exception is ErrorCodeException) {
                // For example, code 29 or 31 shows TwowayAudiFGwmohja, while code 30 or any other
                // code falls to FailedToEnableVoiceTalk.
                when (exception.code) {
                    29, 31 -> ErrorToast.getInstance()
                        .showResource(StringResources.TwowayAudiFGwmohja)
                    else -> ErrorToast.getInstance()
                        .showResource(StringResources.FailedToEnableVoiceTalk)
                }
            }
        }
    }
}
