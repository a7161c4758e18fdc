/*
 * LiveData-returning function that hands its (OnlineSettingEntity, OnlineCommand) pair unchanged
 * to the repository's updateDevice, together with the handler and channelNo read from the view
 * model at call time. Unlike the device-info mapper, which takes both of those from its key, only
 * the payload comes from the key here.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.lifecycle.LiveData
import app.res.Event

/**
 * 更改设备状态的转换器
 */
internal class UpdateDeviceMapper(private val viewModel: OnlineViewModel) :
    androidx.arch.core.util.Function<Pair<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity, hik.business.yyrj.tvisiononline.data.online.OnlineCommand>,
            LiveData<Event<app.res.DataResource<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity>>>> {
    override fun apply(key: Pair<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity,
            hik.business.yyrj.tvisiononline.data.online.OnlineCommand>):LiveData<Event<app.res.DataResource<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity>>> {
        return viewModel.onlineRepository.updateDevice(viewModel.handler, viewModel.channelNo, key)
    }
}
