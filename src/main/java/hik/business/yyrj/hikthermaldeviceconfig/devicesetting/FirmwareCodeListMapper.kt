/*
 * Maps an integer to the firmware code list LiveData from the owner view model's repository, as an
 * androidx Function.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeList

internal class FirmwareCodeListMapper(private val owner: FirmwareUpdateViewModel) : Function<Int, LiveData<Event<DataResource<FirmwareCodeList>>>> {
    override fun apply(integer: Int): LiveData<Event<DataResource<FirmwareCodeList>>> {
        // Each call starts a new repository lookup, and this class keeps no result of its own.
        return owner.getFirmwareUpdateRepository().getFirmwareCode(integer)
    }
}
