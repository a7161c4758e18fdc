/*
 * Runs SADP device discovery through the Sadp singleton and hands the caller a LiveData on which
 * each discovered thermal device arrives as a one-shot Event. start stops any running search and
 * clears the SDK with SADP_Clearup. It then creates a new LiveData, registers a callback with
 * SADP_Start_V30 and sets a 15-second auto-inquiry interval. stopSADP wraps SADP_Stop in a
 * Completable, and the volatile isSADPStart flag, shared by both, records whether a search is
 * running.
 */
package com.hikvision.thermal.data.search

import androidx.lifecycle.MutableLiveData

import com.hikvision.sadp.DeviceFindCallBack
import com.hikvision.sadp.SADP_DEVICE_INFO
import com.hikvision.sadp.Sadp

import app.error.ErrorCodeDetailException
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResultWrapper

import app.log.Logger

import io.reactivex.Completable

import hik.common.yyrj.businesscommon.login.SADPDevice

import java.util.concurrent.Executor

class SearchDeviceRepository(private val workerExecutor: Executor) {
    /**
     * Replaced on every start, so observers of an earlier LiveData receive nothing from a later
     * search; the callback posts to whichever instance this field holds at that moment.
     */
    private var sadpDevicesLiveData: MutableLiveData<Event<Pair<SADPDevice, Int>>>? = null

    /**
     * Volatile because both start and the Completable action in stopSADP read and write it, and
     * that action runs on whichever thread subscribes.
     */
    @Volatile
    private var isSADPStart: Boolean = false

    companion object {
        const val TAG = "SearchDeviceRepository"

        /**
         * START..END bounds the whole family that the discovery callback lets through; each
         * MIN/MAX pair is an inclusive sub-range of 256 codes used to pick a device type, e.g.
         * 0xA40400..0xA404FF.
         */
        const val THERMAL_COMMON_DEVICE_START = 0xA40000
        const val THERMAL_SINGLE_DEVICE_MIN_NO = 0xA40400
        const val THERMAL_SINGLE_DEVICE_MAX_NO = 0xA404FF
        const val THERMAL_DOUBLE_DEVICE_MIN_NO = 0xA40D00
        const val THERMAL_DOUBLE_DEVICE_MAX_NO = 0xA40DFF
        const val THERMAL_TELESCOPE_DEVICE_MIN_NO = 0xA40B00
        const val THERMAL_TELESCOPE_DEVICE_MAX_NO = 0xA40BFF
        const val THERMAL_E7_SINGLE_DEVICE_MIN_NO = 0xA42000
        const val THERMAL_E7_SINGLE_DEVICE_MAX_NO = 0xA420FF
        const val THERMAL_COMMON_DEVICE_END = 0xA4FFFF
        const val THERMAL_THERMOMETRYDEVICE_NO = 0xA40A01
        const val THERMAL_THERMOMETRYDEVICE_NO1 = 0xA80002

        const val REFRESH_INTERVAL = 15    // 探测秒数
    }

    /**
     * Returns either the LiveData carrying Pair(device, iResult) events or an SADP error built
     * from SADP_GetLastError. A running search is stopped first, and if that stop fails the method
     * returns the error without clearing or restarting.
     */
    fun start(isBaseline: Boolean): ResultWrapper<MutableLiveData<Event<Pair<SADPDevice, Int>>>> {

        Logger.debug(TAG, "SADP开启状态，isSADPStart：$isSADPStart")

        if (isSADPStart) {
            Logger.debug(TAG, "SADP已经开启，等待关闭SADP")
            isSADPStart = false
            val isSuccess: Boolean = Sadp.getInstance().SADP_Stop()
            if (!isSuccess) {
                ErrorCodeDetailException(Sadp.getInstance().SADP_GetLastError())
                Logger.debug(
                    TAG,
                    "SADP 关闭失败，ErrorCode: ${Sadp.getInstance().SADP_GetLastError()}"
                )
                return ResultWrapper(ResourceError(ErrorType.SADP, Sadp.getInstance().SADP_GetLastError()))
            }

            Logger.info(TAG, "SADP 关闭成功")
        }

        // Clears SDK state between the stop above and the new start below.
        resetSADP()

        if (isSADPStart) {
            Logger.debug(TAG, "SADP 已经开启 SendInquiry")

            Logger.debug(TAG, "SADP SendInquiry接口返回值 = ${Sadp.getInstance().SADP_SendInquiry()}")
            return ResultWrapper(sadpDevicesLiveData!!)
        }

        // The LiveData is created before SADP_Start_V30 so that the callback has a target as soon
        // as devices start arriving.
        sadpDevicesLiveData = MutableLiveData()
        val isSuccess: Boolean = Sadp.getInstance().SADP_Start_V30(object : DeviceFindCallBack {
            override fun fDeviceFindCallBack(sadpDeviceInfo: SADP_DEVICE_INFO?) {
                // Null records from the SDK are dropped.
                sadpDeviceInfo ?: return
                val sadpDeviceData = getSADPDeviceData(sadpDeviceInfo)
                Logger.debug(TAG, "发现SADP设备：${sadpDeviceData}")
                val type = sadpDeviceInfo.dwDeviceType
                Logger.debug(TAG, "type：${type}")
                // Only device types within 0xA40000..0xA4FFFF are posted. postValue may be called
                // from any thread and delivers on the main thread; if several posts land before
                // the main thread runs, observers see only the latest.
                if (THERMAL_COMMON_DEVICE_START <= type && THERMAL_COMMON_DEVICE_END >= type) {
                    sadpDevicesLiveData?.postValue(Event(Pair(sadpDeviceData, sadpDeviceInfo.iResult)))
                }

            }

        })

        // On a failed start the flag stays false and the error code is read straight after the
        // failing call.
        if (!isSuccess) {
            isSADPStart = false
            return ResultWrapper(
                ResourceError(
                    ErrorType.SADP,
                    Sadp.getInstance().SADP_GetLastError()
                )
            )
        }

        // The flag is set only after the interval is configured; from here on a later start or
        // stopSADP treats the search as running.
        Sadp.getInstance().SADP_SetAutoRequestInterval(REFRESH_INTERVAL)
        isSADPStart = true
        return ResultWrapper(sadpDevicesLiveData!!)
    }

    fun stopSADP(): Completable {
        // The action runs only on subscription; if the flag is already false it returns without
        // touching the SDK, otherwise it clears the flag after SADP_Stop whatever that returns.
        return Completable.fromAction {
            if (!isSADPStart) {
                Logger.debug(TAG, "SADP 未开启，无需关闭")
                return@fromAction
            }
            Logger.debug(TAG, "等待关闭SADP")
            Sadp.getInstance().SADP_Stop()
            Logger.debug(TAG, "SADP 关闭成功")
            isSADPStart = false
        }
    }

    /**
     * True exactly when the value lies in one of the four inclusive sub-ranges that
     * deviceValueToDeviceType maps to a commercial vision type; e.g. 0xA42010 gives true and
     * 0xA40A01 gives false.
     */
    private fun isTvision(deviceValue: Int): Boolean {

        return when {
            THERMAL_SINGLE_DEVICE_MIN_NO <= deviceValue && THERMAL_SINGLE_DEVICE_MAX_NO >= deviceValue -> {

                true
            }
            THERMAL_DOUBLE_DEVICE_MIN_NO <= deviceValue && THERMAL_DOUBLE_DEVICE_MAX_NO >= deviceValue -> {
                true
            }
            THERMAL_TELESCOPE_DEVICE_MIN_NO <= deviceValue && THERMAL_TELESCOPE_DEVICE_MAX_NO >= deviceValue -> {
                true
            }
            THERMAL_E7_SINGLE_DEVICE_MIN_NO <= deviceValue && THERMAL_E7_SINGLE_DEVICE_MAX_NO >= deviceValue -> {
                true
            }
            else -> {

                false
            }
        }
    }

    /**
     * Calls SADP_Clearup and only logs its return value, so start continues whatever the clean-up
     * returns.
     */
    private fun resetSADP() {
        Logger.debug(TAG, "SADP ClearUp")
        Logger.debug(TAG, "SADP ClearUp，返回值 = ${Sadp.getInstance().SADP_Clearup()}")
    }

}
