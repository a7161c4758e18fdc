/*
 * Turns calibration progress into UI feedback. A status dialog shows while loading. On error or
 * success the dialog is dismissed, snapshotState returns to InActive, and a toast may follow.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.res.DataResource
import app.res.ResourceStatus
import app.error.getNetSdkErrorString
import widget.util.showFragmentToast
import widget.util.showSweetToastRes
import app.resources3.StringResources
import hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity

/**
 * 校准结果观察者
 */
internal class CalibrationResultObserver(private val fragment: OnlineFragment) {

    fun onCalibrationResult(result: DataResource<OnlineSettingEntity>) {
        when (result.state) {
            ResourceStatus.LOADING -> fragment.statusDialog.show()
            ResourceStatus.ERROR -> {
                fragment.statusDialog.dismiss()
                fragment.viewModel.snapshotState.set(RecordState.InActive)
                val error = result.error
                // An error result with no error object still clears the dialog and the flag, but
                // shows no toast.
                if (error != null) {
                    val message = getNetSdkErrorString(fragment.requireContext(), error.errorCode)
                    showFragmentToast(fragment, message)
                }
            }
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                fragment.viewModel.snapshotState.set(RecordState.InActive)
                val settings = result.data
                // When data is null, applySettings is skipped, yet the success toast below is
                // still shown.
                if (settings != null) {
                    fragment.viewModel.applySettings(settings)
                }
                showSweetToastRes(fragment.requireContext(), StringResources.SuccessfulCalibration)
            }
        }
    }
}
