/*
 * Receives thermometry alarms from the network SDK through a JNA callback, stores each one in
 * Realm, and publishes it as a one-item event. subscribeAlarm builds a callback bound to a device
 * serial and registers it through repository.setupAlarm. When the SDK invokes the callback with a
 * thermometry command, it reads the native alarm struct and hands its temperatures and images to
 * saveAlarm. saveAlarm persists an AlarmInfoRealm and then posts an AlarmMessageItem to messages.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res.Event
import app.log.Logger
import app.offline.switchmap.ThermalDeviceApi
import format.util.currentDateTime
import format.util.formatDecimal
import com.sun.jna.Pointer
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AlarmViewModel3(private val repository: ThermalDeviceApi) : AlarmViewModel2() {
    private var callback: AlarmMessageCallback? = null
    private val messagesLiveData = MutableLiveData<Event<AlarmMessageItem>>()
    val messages: LiveData<Event<AlarmMessageItem>>
        get() = messagesLiveData

    fun subscribeAlarm(userId: Int, serial: String) {
        // Keeping the callback in a field keeps it reachable after this method returns, while the
        // SDK may still call it.
        callback = AlarmMessageCallback(serial)
        // Registration runs on the io scheduler. The result and any error are both ignored, and
        // the disposable joins compositeDisposable.
        repository.setupAlarm(userId, checkNotNull(callback))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: Boolean) {
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    private fun saveAlarm(
        currentTemperature: Float,
        ruleTemperature: Float,
        picByteArray: ByteArray,
        thermalPicByteArray: ByteArray,
        serial: String,
        unit: Byte
    ) {
        // Any exception from building, writing or posting is logged and swallowed. If the Realm
        // write fails, no message is posted.
        try {

            val alarmInfo = AlarmInfoRealm().apply {
                this.currentTemperature = currentTemperature
                this.ruleTemperature = ruleTemperature
                // The stored time is the moment of saving, since no time is taken from the SDK
                // struct.
                this.time = currentDateTime()
                this.deviceSerial = serial
                this.thermomertryUnit = unit
                this.picByteArray = picByteArray
                this.thermalPicByteArray = thermalPicByteArray
            }
            val alarmId = alarmInfo.alarmId

            val realm = RealmManager.instance.realm

            // copyToRealmOrUpdate writes a record or overwrites one with the same primary key.
            realm.executeTransaction { it.copyToRealmOrUpdate(alarmInfo) }
            realm.close()

            val message = AlarmMessageItem()
            message.alarmId = alarmId
            message.currentTemperature = formatDecimal(currentTemperature)
            message.ruleTemperature = formatDecimal(ruleTemperature)
            message.picByteArray = picByteArray
            message.thermalPicByteArray = thermalPicByteArray
            message.unit = unit.toInt()
            // postValue may be called from any thread, so this works from the SDK callback thread.
            // The main thread receives the value later.
            messagesLiveData.postValue(Event(message))

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("RequestAlarmMessageViewModel", "数据库操作失败")
        }
    }

    companion object {

    }

    inner class AlarmMessageCallback(private val serial: String) :
        HCNetSDKByJNA.FMSGCallBack {
        override fun invoke(
            command: Int,
            alarmer: HCNetSDKByJNA.NET_DVR_ALARMER?,
            alarmInfo: Pointer?,
            bufferSize: Int,
            buffer: Pointer?
        ) {
            Logger.debug("AlarmMessageCallBack", "AlarmMessageCallBack")
            when (command) {
                // Thermometry alarm command (0x5212)
                21010 -> {
                    // read() copies the native memory at alarmInfo into the struct fields before
                    // they are used.
                    val info = HCNetSDKByJNA.NET_DVR_THERMOMETRY_ALARM(alarmInfo).apply {
                        read()
                    }
                    // Only alarm type 0 is saved. Other alarm types and other commands are dropped
                    // after the debug log.
                    if (info.byAlarmType.toInt() == 0) {
                        val ruleTemperature = info.fRuleTemperature
                        val currentTemperature = info.fCurrTemperature
                        // Copies exactly dwPicLen bytes from offset 0 of the native picture buffer
                        // into a Kotlin array. The thermal image below is copied the same way with
                        // its own length.
                        val picByteArray =
                            info.pPicBuff.pointer.getByteArray(0, info.dwPicLen)
                        val thermalPicByteArray = info.pThermalPicBuff.pointer.getByteArray(
                            0, info.dwThermalPicLen
                        )
                        saveAlarm(
                            currentTemperature,
                            ruleTemperature,
                            picByteArray,
                            thermalPicByteArray,
                            serial,
                            info.byThermometryUnit
                        )
                    }
                }
            }
        }
    }
}
