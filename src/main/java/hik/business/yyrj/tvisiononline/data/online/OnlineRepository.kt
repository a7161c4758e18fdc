package hik.business.yyrj.tvisiononline.data.online

import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

/**
 * Device operations keyed by userHandler and channelNo; results come back as LiveData of one-shot
 * Event-wrapped DataResource values.
 */
interface OnlineRepository {
    fun loginDevice(loginInfo: LoginInfoModel): LiveData<Event<DataResource<LoginInfoModel>>>
    fun getDeviceInfo(userHandler: Int, channelNo: Int): LiveData<Event<DataResource<OnlineSettingEntity>>>
    /**
     * Unlike the other calls this returns nothing, so any result must reach callers some other
     * way.
     */
    fun getPseudoColor(userHandler: Int, channelNo: Int)
    fun adjusting(userHandler: Int, channelNo: Int): LiveData<Event<DataResource<OnlineSettingEntity>>>
    fun updateDevice(
        userHandler: Int,
        channelNo: Int,
        settings: Pair<OnlineSettingEntity, OnlineCommand?>
    ): LiveData<Event<DataResource<OnlineSettingEntity>>>

}
