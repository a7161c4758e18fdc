/*
 * Deletes the stored firmware package and reports each step on the view model's download event
 * data. Every state is wrapped in a new Event.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.res.Event
import app.offline.resource.Resource2
import app.capture.file.LocalFileUtils

/**
 * Posts loading first, then success or error, so observers always see a terminal state after
 * loading; postValue makes it callable off the main thread.
 */
internal class ClearFirmwareCacheTask(private val owner: FirmwareUpdateViewModel) : () -> Unit {
    override fun invoke() {
        owner.getDownloadEventData().postValue(Event(Resource2.loading(null)))
        try {
            LocalFileUtils.clearFirmware()
            owner.getDownloadEventData().postValue(Event(Resource2.success(Unit)))
        } catch (e: Exception) {
            // Any Exception thrown while clearing is passed on unchanged as the error payload.
            owner.getDownloadEventData().postValue(Event(Resource2.error(e)))
        }
    }
}
