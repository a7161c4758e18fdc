/*
 * Tests AlarmViewModel and AlarmMessageDetailViewModel straight on the Realm store: store writes
 * alarms, count reads how many remain for a serial, and every assertion reads the models right
 * after the call, with no polling.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.res.ResourceStatus
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import hik.business.yyrj.offlinethermal.presentation.alarm.detail.AlarmMessageDetailViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart
import testsupport.SameThreadRx

/**
 * The alarm list's and detail's work on the alarm store (their screens: AlarmScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class AlarmViewModelTest {

    /**
     * The tests read results right after each model call, so they rely on this rule for the
     * models' work to be done by then.
     */
    @get:Rule
    val sameThread = SameThreadRx()

    /**
     * No thermometry unit is set here, and the detail status ends in ℃.
     */
    private fun store(serial: String, time: String, read: Boolean): String {
        val alarm = AlarmInfoRealm().apply {
            deviceSerial = serial
            this.time = time
            currentTemperature = 41.5f
            ruleTemperature = 40f
            isRead = read
            picByteArray = byteArrayOf(1, 2)
            thermalPicByteArray = byteArrayOf(3)
        }
        val realm = RealmManager.instance.realm
        realm.executeTransaction { it.copyToRealmOrUpdate(alarm) }
        realm.close()
        return alarm.alarmId
    }

    private fun count(serial: String): Int {
        val realm = RealmManager.instance.realm
        // size is read before also closes the Realm.
        return realm.where(AlarmInfoRealm::class.java).equalTo("deviceSerial", serial).findAll().size.also { realm.close() }
    }

    @Test
    fun listGivesTheDevicesAlarmsNewestFirstAndMarksReadAndDeletes() {
        AppStart.toMainMenu()
        store("SN1", "2024-03-01 08:00:00", true)
        val middle = store("SN1", "2024-03-02 09:30:00", false)
        store("SN1", "2024-03-02 10:15:00", false)
        store("OTHER", "2024-03-03 10:15:00", false)
        val model = AlarmViewModel()

        model.updateFilter("SN1")

        assertEquals(ResourceStatus.SUCCESS, model.messagesLiveData.value!!.status)
        // SN1's three alarms, newest first; the OTHER alarm is filtered out.
        assertEquals(listOf("10:15:00", "09:30:00", "08:00:00"), model.messageList.map { it.timeLabel })
        assertEquals(listOf(false, false, true), model.messageList.map { it.isRead })
        assertEquals("41.5", model.messageList[0].currentTemperature)

        // Selecting the middle alarm marks it read; deleting the newest then moves it to index 0,
        // hence isRead on reload.
        model.selectAlarm(middle)
        model.deleteAlarm(model.messageList[0].alarmId)
        model.updateFilter("SN1")
        assertEquals(listOf("09:30:00", "08:00:00"), model.messageList.map { it.timeLabel })
        assertTrue(model.messageList[0].isRead)

        store("SN1", "2024-03-04 10:00:00", false)
        // The alarm stored just before is covered by markAllRead too.
        model.markAllRead()
        model.updateFilter("SN1")
        assertTrue(model.messageList.all { it.isRead })

        model.deleteAllAlarms()
        model.updateFilter("SN1")
        assertTrue(model.messageList.isEmpty())
        // deleteAllAlarms under the SN1 filter leaves the OTHER alarm in the store.
        assertEquals(1, count("OTHER"))
    }

    @Test
    fun detailGivesBothPicturesTemperaturesWithUnitAndTimeAndDeletes() {
        AppStart.toMainMenu()
        val id = store("SN2", "2024-03-05 07:06:05", false)
        val model = AlarmMessageDetailViewModel(AppStart.app())
        // alarmId must be set before loadAlarmDetail, which looks the alarm up by it.
        model.alarmId = id

        model.loadAlarmDetail()

        assertArrayEquals(byteArrayOf(1, 2), model.picByteArray)
        assertArrayEquals(byteArrayOf(3), model.thermalPicByteArray)
        assertEquals("2024-03-05 07:06:05", model.time.get())
        assertTrue(model.status.get()!!.endsWith("41.5℃ / 40.0℃"))
        assertEquals("SN2", model.name)

        model.refresh()
        // After refresh no alarm is left for SN2.
        assertEquals(0, count("SN2"))
    }
}
