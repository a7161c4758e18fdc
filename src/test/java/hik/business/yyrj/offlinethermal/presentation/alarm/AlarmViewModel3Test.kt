/*
 * Checks the path from a camera alarm to the popup: a camera properties file with alarms on is
 * named by the thermal.camera system property, AlarmViewModel3 subscribes for a logged-in user,
 * and the test waits first for the alarm in the Realm store, then for the message posted to the
 * model's LiveData, which fills AlarmMessageDialog.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.widget.TextView
import app.offline.switchmap.ThermalRepositoryImpl
import com.guardExpert.commercialvision.R
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AppStart
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlarmViewModel3Test {

    @After
    fun defaultCamera() {
        // The property is JVM-wide, so clearing it after each test keeps later tests on the
        // default camera file.
        System.clearProperty("thermal.camera")
    }

    @Test
    fun temperatureAlarmOfTheCameraIsStoredAndGivenToThePopup() {
        val app = AppStart.app()
        AppStart.toMainMenu()
        val dir = File(app.filesDir, "camera").apply { mkdirs() }
        val picture = File(dir, "visible.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val thermal = File(dir, "thermal.jpg").apply { writeBytes(byteArrayOf(5, 6, 7)) }
        // Only lines whose keys already exist in the stub file are replaced; a key the stub lacks
        // is not added.
        val settings = File("stubs/camera.properties").readLines().map {
            when {
                it.startsWith("alarm=") -> "alarm=true"
                it.startsWith("thermometryUnit=") -> "thermometryUnit=1"
                it.startsWith("alarm.delay=") -> "alarm.delay=10"
                it.startsWith("alarm.picture=") -> "alarm.picture=${picture.path}"
                it.startsWith("alarm.thermalPicture=") -> "alarm.thermalPicture=${thermal.path}"
                else -> it
            }
        }
        // The picture paths point at the files written above, so the stored bytes can be compared
        // with their contents.
        val camera = File(dir, "camera.properties").apply { writeText(settings.joinToString("\n")) }
        System.setProperty("thermal.camera", camera.path)
        // the live view subscribes for the logged-in camera through its repository
        val user = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        val model = AlarmViewModel3(ThermalRepositoryImpl())
        model.subscribeAlarm(user, "SN-ALARM")

        var stored: List<AlarmInfoRealm> = emptyList()
        val end = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s, opening and closing a Realm on each round.
        while (stored.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            val realm = RealmManager.instance.realm
            stored = realm.where(AlarmInfoRealm::class.java).equalTo("deviceSerial", "SN-ALARM").findAll().toList()
            realm.close()
        }
        assertEquals(1, stored.size)
        assertEquals(62.5f, stored[0].currentTemperature, 0.01f)
        assertEquals(50f, stored[0].ruleTemperature, 0.01f)
        // The visible file's bytes must land in picByteArray and the thermal file's in
        // thermalPicByteArray.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), stored[0].picByteArray)
        assertArrayEquals(byteArrayOf(5, 6, 7), stored[0].thermalPicByteArray)
        assertTrue(!stored[0].isRead && stored[0].time.isNotEmpty())

        // posted from the camera's thread once stored
        while (model.messages.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Idling the main looper delivers the posted value; the loop reuses end, so both waits
            // share one 5 s deadline.
            ShadowLooper.idleMainLooper()
        }
        val message = model.messages.value!!.contentIfNotHandled!!
        assertEquals(stored[0].alarmId, message.alarmId)
        val popup = AlarmMessageDialog(app, message) {}
        popup.show()
        // thermometryUnit=1 in the settings gives ℉ in the popup.
        assertEquals("62.5℉", popup.findViewById<TextView>(R.id.currentTv).text.toString())
        assertEquals("50.0℉", popup.findViewById<TextView>(R.id.settingTv).text.toString())
    }
}
