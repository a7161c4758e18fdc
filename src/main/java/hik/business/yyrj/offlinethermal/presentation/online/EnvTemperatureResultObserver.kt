/*
 * Handles the result of an environment temperature setting in the same order as
 * DistanceResultObserver. It dismisses the container's status dialog, copies pendingEnvTemperature
 * onto thermometryDevice on success, and on error shows at most one toast chosen by exception
 * type. The container must store pendingEnvTemperature before sending the request.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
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
import base.module.offline.thermal.R
import format.util.getFailureHint
import format.util.intToString
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * 描述：设置结果处理，成功时通知 thermometryDevice，失败时按异常类型提示
 */
internal class EnvTemperatureResultObserver<T : Any>(private val container: SecondMenuContainer) : Observer<Resource<T>> {

    /**
     * Same flow as DistanceResultObserver; a null resource only dismisses the dialog.
     */
    override fun onChanged(t: Resource<T>) {
        handleResult(t)
    }

    /**
     * A null or LOADING resource fails both status checks below, leaving the dismiss as the only
     * effect.
     */
    private fun handleResult(resource: Resource<T>?) {
        // Dismissed before checking status so the dialog closes on every emission.
        container.statusDialog?.dismiss()

        // The cast requires Boolean or null data and throws ClassCastException on anything else. A
        // false result still writes the temperature, since only null skips it.
        if (resource != null && resource.status == ResourceStatus.SUCCESS) {
            (resource.data as Boolean?)?.let {
                // On success the device is updated with pendingEnvTemperature.
                container.thermometryDevice?.environmentTemperature = container.pendingEnvTemperature
            }
        }

        // Context is nullable; the status-code branch uses !! and throws if it is null, while the
        // other context branches skip silently.
        val context = container.context
        // Branches are tried from the top and the first matching type wins, so one exception never
        // yields two toasts. Unlisted types are ignored.
        if (resource != null && resource.status == ResourceStatus.ERROR) {
            // 按异常类型提示失败原因
            when (val exception = resource.exception) {
                is ErrorCodeStatusException -> {
                    val code = exception.code
                    // getNetSdkErrorString turns the status code into the toast text.
                    ErrorToast.getInstance().show(getNetSdkErrorString(context!!, code))
                }
                is ErrorCodeDetailException -> {
                    // 此类错误不提示
                }
                is ErrorCodeMessageException -> {
                    // The message text is used exactly as the exception carries it.
                    ErrorToast.getInstance().show(exception.message)
                }
                is ErrorCodeReasonException -> {
                    ErrorToast.getInstance().showResource(R.string.OperationFailed)
                }
                is ThermalOfflinePicLibException -> {
                    if (context != null) {
                        // getFailureHint maps the library's errorCode; a detached container shows
                        // nothing here.
                        val failureHint = context.getFailureHint(exception.errorCode)
                        ErrorToast.getInstance().show(failureHint)
                    }
                }
                is ThermalOfflineOLMTException -> {
                    if (context != null) {
                        // The OLMT errorCode becomes text through intToString.
                        val errorContent = context.intToString(exception.errorCode)
                        ErrorToast.getInstance().show(errorContent)
                    }
                }
                is TimeoutException -> {
                    if (context != null) {
                        // This timeout branch toasts through the context helper rather than
                        // ErrorToast.
                        context.showToastRes(R.string.RequestTimeOut)
                    }
                }
                is SocketException -> {
                    ErrorToast.getInstance()
                        .showResource(R.string.TheNetworkCannotBeConnected)
                }
                is SocketTimeoutException -> {
                    // Reached because SocketTimeoutException is outside the SocketException
                    // hierarchy.
                    ErrorToast.getInstance()
                        .showResource(R.string.RequestTimeOut)
                }
                is ErrorCodeException -> {
                    // 错误码 29、31 使用单独的提示
                    if (exception.code == 29 || exception.code == 31) {
                        // Example: code 29 picks TwowayAudiFGwmohja, while code 28 falls through
                        // to FailedToEnableVoiceTalk.
                        ErrorToast.getInstance().showResource(R.string.TwowayAudiFGwmohja)
                    } else {
                        ErrorToast.getInstance()
                            .showResource(R.string.FailedToEnableVoiceTalk)
                    }
                }
                else -> {
                }
            }
        }
    }
}
