/*
 * Forwards each search result event, a device paired with an Int, to the fragment.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.lifecycle.Observer
import app.res.Event
import app.log.Logger
import hik.common.yyrj.businesscommon.login.SADPDevice

internal class SearchResultObserver(private val fragment: SearchAndLoginFragment) :
    Observer<Event<Pair<SADPDevice, Int>>> {

    override fun onChanged(result: Event<Pair<SADPDevice, Int>>) {
        handleDeviceResult(result)
    }

    fun handleDeviceResult(result: Event<Pair<SADPDevice, Int>>) {
        // contentIfNotHandled yields the pair only the first time, so an event redelivered after
        // re-observing is not handled twice.
        result.contentIfNotHandled?.apply {
            Logger.debug(
                "SearchAndLoginFragment", "sadpdevice11: ${this.first.serialNo}")
            fragment.handleSearchResult(this)
        }
    }
}
