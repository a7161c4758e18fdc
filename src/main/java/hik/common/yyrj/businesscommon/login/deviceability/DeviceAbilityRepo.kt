/*
 * Declares the source of a device channel's CAMERAPARA capabilities, which it delivers as LiveData
 * of Event-wrapped DataResource states.
 */
package hik.common.yyrj.businesscommon.login.deviceability

import androidx.lifecycle.LiveData

import app.res.DataResource
import app.res.Event

import hik.common.yyrj.businesscommon.login.deviceability.xmldao.CAMERAPARA

interface DeviceAbilityRepo {

    fun getDeviceAbility(userId: Int, channelNo: Int): LiveData<Event<DataResource<CAMERAPARA?>>>

    fun getDeviceAbilityTest(userId: Int, channelNo: Int)
}
