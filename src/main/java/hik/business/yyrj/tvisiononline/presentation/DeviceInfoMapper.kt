package hik.business.yyrj.tvisiononline.presentation

import androidx.lifecycle.LiveData
import app.res.Event

/**
 * 查询设备属性的转换器
 */
internal class DeviceInfoMapper(private val viewModel: OnlineViewModel) :
    androidx.arch.core.util.Function<Pair<Int, Int>, LiveData<Event<app.res.DataResource<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity>>>> {
    override fun apply(key: Pair<Int, Int>): LiveData<Event<app.res.DataResource<hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity>>> {
        // The pair is ordered (userHandler, channelNo). This channelNo comes from the key, not from
        // the view model.
        val (userHandler, channelNo) = key
        return viewModel.onlineRepository.getDeviceInfo(userHandler, channelNo)
    }
}
