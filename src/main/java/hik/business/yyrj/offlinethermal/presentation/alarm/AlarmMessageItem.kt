package hik.business.yyrj.offlinethermal.presentation.alarm

import format.util.reformatDateTime

/**
 * One row of the alarm list: a stored alarm, or (isSelected) a date header, or (isEnabled false)
 * the no-more row. time is "yyyy-MM-dd HH:mm:ss"; unit is the thermometry unit code (0 ℃, 1 ℉,
 * else K).
 */
class AlarmMessageItem {
    var alarmId = ""
    var time = ""
    var currentTemperature = ""
    var ruleTemperature = ""
    var unit = 0
    var picByteArray = ByteArray(0)
    var thermalPicByteArray = ByteArray(0)
    var isRead = false
    var isSelected = false
    var isEnabled = true

    /**
     * Both labels are recomputed from time on every read. They keep only its clock part, or its
     * date with dots in place of dashes.
     */
    val timeLabel: String
        get() = reformatDateTime("HH:mm:ss", time)

    val dateLabel: String
        get() = reformatDateTime("yyyy.MM.dd", time)
}
