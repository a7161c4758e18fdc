/*
 * Reacts to each calibration event by closing the container's status dialog, then shows a success
 * toast only when the event still yields unhandled content.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.res.Event
import app.res.Resource
import widget.util.showSweetToastRes
import app.thermal.offline.module.R

/**
 * 校正 结果
 * 关闭状态弹框，有未处理的结果时提示校正成功
 *
 * */
class CalibrationResultObserver(
    private val container: SecondMenuContainer
) : Observer<Event<Resource<Boolean>>> {
    override fun onChanged(t: Event<Resource<Boolean>>) {
        onCalibrationResult(t)
    }

    private fun onCalibrationResult(event: Event<Resource<Boolean>>?) {
        container.statusDialog?.dismiss()
        // The dialog closes on every delivery, even a null event; only the toast depends on
        // unhandled content.
        if (event?.contentIfNotHandled != null) {
            container.context.showSweetToastRes(R.string.SuccessfulCalibration)
        }
    }
}
