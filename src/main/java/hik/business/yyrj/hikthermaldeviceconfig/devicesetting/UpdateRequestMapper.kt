/*
 * Maps a pair of a string and login info to the LiveData that startUpdate on the owner's
 * repository returns, as an androidx Function.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateModel
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

internal class UpdateRequestMapper(private val owner: FirmwareUpdateViewModel) : Function<Pair<String, LoginInfoModel>, LiveData<Event<DataResource<UpdateModel>>>> {
    override fun apply(input: Pair<String, LoginInfoModel>): LiveData<Event<DataResource<UpdateModel>>> {
        // The pair's string goes in as the first argument and the login info as the second.
        return owner.getFirmwareUpdateRepository().startUpdate(input.first, input.second)
    }
}
