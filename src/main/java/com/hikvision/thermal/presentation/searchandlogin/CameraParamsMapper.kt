/*
 * Maps login info pushed into CameraViewModel's channel field to a device-ability request, using
 * the handle and channel number that the info carries.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.xmldao.CAMERAPARA

internal class CameraParamsMapper(private val viewModel: CameraViewModel) :
    Function<LoginInfoModel, LiveData<Event<DataResource<CAMERAPARA>>>> {

    /**
     * A null input throws at the !! below, and the repository result is cast unchecked to the
     * CAMERAPARA-typed LiveData.
     */
    override fun apply(input: LoginInfoModel?): LiveData<Event<DataResource<CAMERAPARA>>> {
        //拉取设备能力集
        return viewModel.deviceAbilityRepo.getDeviceAbility(
            input!!.hanlder,
            input.channelNo
        ) as LiveData<Event<DataResource<CAMERAPARA>>>
    }
}
