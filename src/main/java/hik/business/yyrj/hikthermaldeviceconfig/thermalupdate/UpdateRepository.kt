/*
 * Declares the firmware code query, an upgrade started from a file path and a support check, each
 * answering through LiveData of Event-wrapped DataResource.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

interface UpdateRepository {

    fun getFirmwareCode(loginId: Int): LiveData<Event<DataResource<FirmwareCodeList>>>

    fun startUpdate(filePath:String,loginInfoModel: LoginInfoModel):LiveData<Event<DataResource<UpdateModel>>>

    fun checkUpdateSupport():LiveData<Event<DataResource<Boolean>>>
}
