/*
 * Defines a lookup of update records for a list of firmware codes, whose result is delivered later
 * through LiveData.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event

interface CheckUpdateRepository {
    fun checkUpdateList(firmwareCode: List<String>):
            LiveData<Event<DataResource<List<UpdateResponse>>>>
}
