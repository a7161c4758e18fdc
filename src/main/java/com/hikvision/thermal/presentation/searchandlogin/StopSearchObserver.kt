package com.hikvision.thermal.presentation.searchandlogin

import app.res.Event
import app.offline.resource.Resource2

class StopSearchObserver internal constructor(private val viewModel: SearchViewModel) : g.a.d_2 {
    override fun a(d: g.a.b.b_2) {
        viewModel.disposables.b(d)
    }

    override fun c() {//do nothing
    }

    /**
     * A failure is wrapped in a one-shot Event so observers react to it once.
     */
    override fun onError(e: Throwable) {
        viewModel.stopResultLiveData.b(Event(Resource2.error(e)))
    }

}
