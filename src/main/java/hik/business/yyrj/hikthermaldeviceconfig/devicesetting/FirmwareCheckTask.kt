package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.res.Event
import app.core.base.res.Resource
import app.capture.file.LocalFileUtils

/**
 * Posts loading first, then success or error, so observers always see a terminal state after
 * loading; postValue makes it callable off the main thread.
 */
internal class FirmwareCheckTask(private val owner: FirmwareUpdateViewModel) : () -> Unit {
    override fun invoke() {
        owner.downloadEvent.postValue(Event(Resource.loading(null)))
        try {
            LocalFileUtils.clearFirmware()
            owner.downloadEvent.postValue(Event(Resource.success(Unit)))
        } catch (e: Exception) {
            owner.downloadEvent.postValue(Event(Resource.error(e)))
        }
    }
}
