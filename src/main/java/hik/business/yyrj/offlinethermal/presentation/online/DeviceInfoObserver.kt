package hik.business.yyrj.offlinethermal.presentation.online

import app.log.Logger
import app.res.Event
import app.offline.resource.Resource2
import app.thermal.model.ThermometryDevice

/**
 * Single-value observer for device info. Both success and failure go to the device info stream,
 * not the shared error stream.
 */
class DeviceInfoObserver(private val viewModel: OnlineViewModel) : g.a.r<ThermometryDevice>{
    override fun onError(e: Throwable) {
        Logger.log("testLiveData","getAllDeviceInfos failed OnError")
        viewModel.deviceInfoLiveData.b(Event(Resource2.Companion.error(e)))
    }

    override fun a(t: ThermometryDevice) {
        Logger.log("OnlineViewModel","getAllDeviceInfo success")
        viewModel.deviceInfoLiveData.b(Event(Resource2.Companion.success(t)))
    }

    override fun a(d: g.a.b.b_2) {
        viewModel.getDisposables().b(d)
    }
}
