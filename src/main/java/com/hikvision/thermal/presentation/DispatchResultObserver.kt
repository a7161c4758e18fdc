/*
 * Observes event-wrapped data resources for the dispatch activity. On success the package list
 * goes to the activity's update view model, on error only a debug line is logged, and other states
 * are ignored.
 */
package com.hikvision.thermal.presentation

import androidx.lifecycle.Observer
import app.res.DataResource
import app.res.Event
import app.res.ResourceStatus
import app.log.Logger
import hik.common.yyrj.businesscommon.deviceupdate.data.PackageInfo

class DispatchResultObserver<T>(private val activity: DispatchCenterActivity) :
    Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // Nothing runs when contentIfNotHandled returns null.
        event.contentIfNotHandled?.let {
            val resource = it as DataResource<*>
            when (resource.state) {
                ResourceStatus.SUCCESS -> {
                    // A null data list on success is skipped, and the local list is left
                    // unchanged.
                    val items = resource.data as List<PackageInfo>?
                    items?.let { activity.updateViewModel.updateLocalList(items) }
                }
                ResourceStatus.ERROR -> {
                    Logger.debug("DispatchCenterActivity", "isFirmwareDownloadable is false")
                }
                else -> {}
            }
        }
    }
}
