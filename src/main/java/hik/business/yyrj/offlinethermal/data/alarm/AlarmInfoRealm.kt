/*
 * Holds one stored temperature alarm for a device: both temperatures, the read flag, and two
 * images as raw bytes.
 */
package hik.business.yyrj.offlinethermal.data.alarm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

open class AlarmInfoRealm : RealmObject() {
    /**
     * Each new object gets a random UUID key unless one is assigned.
     */
    @PrimaryKey
    var alarmId = UUID.randomUUID().toString()
    var deviceSerial = ""
    var time = ""
    var currentTemperature = 0f //当前温度
    var ruleTemperature = 0f //预警规则的温度
    var isRead = false
    var picByteArray = ByteArray(0)
    var thermalPicByteArray = ByteArray(0)
    var thermomertryUnit: Byte = 0
}
