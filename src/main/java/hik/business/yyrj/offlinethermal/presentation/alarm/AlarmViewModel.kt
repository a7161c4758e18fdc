package hik.business.yyrj.offlinethermal.presentation.alarm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.res.Resource
import format.util.formatDecimal
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The stored alarms of one device for the alarm list, newest first; also the model the alarm page
 * binding reads (name, time, status).
 */
open class AlarmViewModel : AlarmViewModel2() {
    val messageList = mutableListOf<AlarmMessageItem>()
    val messagesLiveData = MutableLiveData<Resource<List<AlarmMessageItem>>>()
    var name = ""
    val time = ObservableField<String>()
    val status = ObservableField<String>()

    fun selectAlarm(alarmId: String) {
        markAlarmRead(alarmId)
    }

    /** Shows the alarms of the device with this serial. */
    fun updateFilter(serial: String) {
        updateDeviceSerial(serial)
        messagesLiveData.value = Resource.loading()
        // The Realm query runs on an io thread. The list is replaced, and the observer told, on
        // the main thread, so messageList changes only there.
        Single.fromCallable { loadMessages(serial) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Cleared and refilled whole, so a previous device's alarms never stay in the list
                // after a filter change.
                messageList.clear()
                messageList.addAll(it)
            }
            .subscribe(MessagesObserver(this))
    }

    private fun loadMessages(serial: String): List<AlarmMessageItem> {
        // Opened and closed on this io thread. Every row is mapped into an AlarmMessageItem before
        // close, because Realm objects cannot be read after their Realm is closed.
        val realm = RealmManager.instance.realm
        val messages = realm.where(AlarmInfoRealm::class.java)
            .equalTo("deviceSerial", serial)
            .findAll()
            .sortedByDescending { it.time }
            .map { toMessage(it) }
        realm.close()
        return messages
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        fun toMessage(alarm: AlarmInfoRealm) = AlarmMessageItem().apply {
            alarmId = alarm.alarmId
            time = alarm.time
            currentTemperature = formatDecimal(alarm.currentTemperature)
            ruleTemperature = formatDecimal(alarm.ruleTemperature)
            // The stored unit code becomes an Int: 0 ℃, 1 ℉, any other value K.
            unit = alarm.thermomertryUnit.toInt()
            picByteArray = alarm.picByteArray
            thermalPicByteArray = alarm.thermalPicByteArray
            isRead = alarm.isRead
        }
    }
}
