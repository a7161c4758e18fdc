/*
 * Changes stored alarm records in Realm by alarm id or by device serial. A Realm instance is taken
 * from RealmManager when the view model is built, and most methods write through it in a
 * transaction. deleteAlarm fetches and closes its own instance. deviceSerial must be set through
 * updateDeviceSerial before markAllRead or deleteAllAlarms, or reading the lateinit field throws.
 * compositeDisposable is public so subclasses and observers can register subscriptions.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import androidx.lifecycle.ViewModel
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm

open class AlarmViewModel2 : ViewModel() {
    lateinit var deviceSerial: String
    private val realm: Realm = RealmManager.instance.realm
    val compositeDisposable = CompositeDisposable()

    /**
     * The query runs outside the transaction, and its results are deleted inside it. The instance
     * fetched here is closed afterwards, not the field.
     */
    fun deleteAlarm(alarmId: String) {
        val realm = RealmManager.instance.realm
        val results = realm
            .where(AlarmInfoRealm::class.java)
            .equalTo("alarmId", alarmId)
            .findAll()

        realm.executeTransaction { realm ->
            results.deleteAllFromRealm()
        }
        realm.close()
    }

    fun markAlarmRead(alarmId: String) {
        realm.executeTransaction { realm ->
            val alarm = realm
                .where(AlarmInfoRealm::class.java)
                .equalTo("alarmId", alarmId)
                .findAll()

            alarm.forEach { item: AlarmInfoRealm ->
                item.isRead = true
            }
        }
    }

    fun updateDeviceSerial(serial: String) {
        deviceSerial = serial
    }

    /**
     * Covers every record with the current deviceSerial, read or not.
     */
    fun markAllRead() {
        realm.executeTransaction { realm ->
            val alarm = realm
                .where(AlarmInfoRealm::class.java)
                .equalTo("deviceSerial", deviceSerial)
                .findAll()

            alarm.forEach { item: AlarmInfoRealm ->
                item.isRead = true
            }
        }
    }

    fun deleteAllAlarms() {
        realm.executeTransaction { realm ->
            val alarm = realm
                .where(AlarmInfoRealm::class.java)
                .equalTo("deviceSerial", deviceSerial)
                .findAll()

            alarm.deleteAllFromRealm()
        }
    }

    companion object {

    }
}
