/*
 * Routes the result of a Single that yields a ThermometryDevice into thermometryResult, where
 * success and failure are both wrapped as one-shot Events in the same stream, so its observer has
 * to check the Resource status; each outcome is also logged.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.log.Logger
import app.res.Event
import app.res.Resource
import app.thermal.model.ThermometryDevice

class DeviceInfoObserver(private val viewModel: OnlineViewModel) : io.reactivex.SingleObserver<ThermometryDevice>{
    override fun onError(e: Throwable) {
        Logger.log("testLiveData","getAllDeviceInfos failed OnError")
        viewModel.thermometryResult.setValue(Event(Resource.Companion.error(e)))
    }

    override fun onSuccess(t: ThermometryDevice) {
        Logger.log("OnlineViewModel","getAllDeviceInfo success")
        viewModel.thermometryResult.setValue(Event(Resource.Companion.success(t)))
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }
}
