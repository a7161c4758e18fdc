/*
 * Loads one stored alarm record by id and exposes its picture bytes and formatted fields to the
 * detail screen. It also forwards mark-read and delete to the inherited alarm operations. The
 * fragment must set alarmId before calling loadAlarmDetail.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.app.Application
import androidx.databinding.ObservableField
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import app.thermal.offline.main.R
import format.util.formatDecimal
import format.util.temperatureUnitSymbol
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel

class AlarmMessageDetailViewModel(private val app: Application) : AlarmViewModel() {
    private val realm = RealmManager.instance.realm

    private var picUrl = ObservableField<String>()
    private var thermalPicUrl = ObservableField<String>()
    /**
     * These start empty and stay empty if no record matches the id.
     */
    private var picData = ByteArray(0)
    private var thermalPicData = ByteArray(0)

    internal var alarmId: String? = ""

    val picByteArray get() = picData
    val thermalPicByteArray get() = thermalPicData

    /** Reads the chosen alarm from the store: its pictures, device, time and temperatures. */
    fun loadAlarmDetail() {
        // Only the first match is used. With no match nothing changes, including name, time and
        // status.
        realm.where(AlarmInfoRealm::class.java)
            .equalTo("alarmId", alarmId)
            .findAll()
            .firstOrNull()?.let {
                picData = it.picByteArray
                thermalPicData = it.thermalPicByteArray
                name = it.deviceSerial
                time.set(it.time)
                val unit = temperatureUnitSymbol(it.thermomertryUnit.toInt())
                // The text is a localized prefix followed by the current and rule temperatures,
                // each with the unit symbol, as in "<prefix><current><unit> / <rule><unit>".
                status.set(app.getString(R.string.TemperatureGxESkxreXcGmvyQf) +
                        "${formatDecimal(it.currentTemperature)}$unit / ${formatDecimal(it.ruleTemperature)}$unit")
            }
    }

    /** Marks the alarm read. */
    fun register(alarmId: String) {
        markAlarmRead(alarmId)
    }

    /** Deletes the alarm shown, on the detail's delete confirmation, so the list no longer has it. */
    fun refresh() {
        // With a null id nothing is deleted.
        alarmId?.let { deleteAlarm(it) }
    }

    companion object
}
