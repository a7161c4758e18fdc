/*
 * LiveData-returning function that ignores its Unit key and asks the repository to adjust the
 * device using the view model's handler and channelNo as they stand when apply runs.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.lifecycle.LiveData
import app.res.Event

/**
 * 调整设备设置的转换器
 */
internal class SettingAdjustMapper(private val viewModel: OnlineViewModel) :
    androidx.arch.core.util.Function<Unit, LiveData<Event<app.res.DataResource<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity>>>> {
    override fun apply(key: Unit): LiveData<Event<app.res.DataResource<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity>>> {
        return viewModel.onlineRepository.adjusting(viewModel.handler, viewModel.channelNo)
    }
}
