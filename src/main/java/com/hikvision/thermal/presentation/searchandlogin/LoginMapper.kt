/*
 * Maps a LoginInfoModel to the LiveData of Event-wrapped DataResource results from the view
 * model's login repository. It only delegates, so each apply call makes a new loginDevice call
 * with that entity.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import app.res.DataResource
import app.res.Event

/**
 * 登录映射
 */
internal class LoginMapper(private val viewModel: CameraViewModel) :
    Function<LoginInfoModel, LiveData<Event<DataResource<LoginInfoModel>>>> {
    override fun apply(entity: LoginInfoModel): LiveData<Event<DataResource<LoginInfoModel>>> {
        return viewModel.loginRepository.loginDevice(entity)
    }
}
