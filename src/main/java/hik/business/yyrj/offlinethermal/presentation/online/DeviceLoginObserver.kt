package hik.business.yyrj.offlinethermal.presentation.online

import app.res.Event
import app.offline.resource.Resource2

/**
 * Completion observer for a device login. It pushes the preset request it was built with as the
 * success payload.
 */
class DeviceLoginObserver(private val viewModel: OnlineViewModel, private val loginInfo: PresetChangeRequest) : g.a.d_2 {
    override fun a(d: g.a.b.b_2) {
        // Registering the subscription lets the view model dispose of it with its other work.
        viewModel.getDisposables().b(d)
    }

    override fun c() {
        viewModel.loginLiveData.b(Event(Resource2.Companion.success(loginInfo)))
    }

    override fun onError(e: Throwable) {
        viewModel.getErrorLiveData().b(Event(Resource2.Companion.error(e)))
    }

}
