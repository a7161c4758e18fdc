/*
 * Drives the alarm screens end to end: each test logs in to reach the live view, writes alarms
 * straight into the Realm store with store, then opens the list through the live view's alarm
 * button. toList, settled, rows and unread read the RecyclerView only after its load dialog has
 * closed and it has been laid out, so every asserted position has a view holder. Dialog actions
 * end in confirm, which presses the latest dialog's confirm button. The last test resets process
 * state between two logins to check that stored alarms are still listed afterwards.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.AppState
import app.security.AndroidKeyStoreStandIn
import app.ui.ids.CommonDialog
import app.ui.ids.StatusDialog
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import hik.business.yyrj.offlinethermal.data.alarm.AlarmInfoRealm
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import hik.business.yyrj.offlinethermal.presentation.online.LiveScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.ClassTracker
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart
import testsupport.FreshProcessState
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * The alarm list and detail screens (bound through LayoutBinderMapper), opened from the live view
 * (logged in to the stand-in camera) by its alarm button, on alarms in the store; and the
 * store kept over an app restart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlarmScreensTest {

    /**
     * Installs AndroidKeyStoreStandIn and selects the camera file before each test, ahead of any
     * login; resetCamera undoes the camera part after each test.
     */
    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        CameraFile.use()
    }

    @After
    fun resetCamera() = CameraFile.reset()

    /** Logs in to the camera with its saved password, into the live view. */
    private fun toLiveView(): DispatchCenterActivity = LiveScreen.open().requireActivity() as DispatchCenterActivity

    /** The live view's alarm button into the list. */
    private fun toList(activity: DispatchCenterActivity): RecyclerView {
        // The click only starts navigation; awaitDestination blocks until the list fragment is
        // current, so settled finds its views.
        activity.findViewById<View>(R.id.alarmLight).performClick()
        LoginFlow.awaitDestination(activity, R.id.alarmMessageFragment)
        return settled(activity)
    }

    /** The list once its load has ended (the status dialog closed) and its rows are laid out. */
    private fun settled(activity: DispatchCenterActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        // Polls for at most 5 s; on timeout the loop just ends, so a list that never loaded fails
        // in a later assertion, not here.
        val end = System.currentTimeMillis() + 5000
        // An empty store still yields one row, the footer, so itemCount reaches 1 even when no
        // alarms exist.
        while ((list.adapter!!.itemCount == 0 || ShadowDialog.getShownDialogs().any { it is StatusDialog && it.isShowing }) &&
            System.currentTimeMillis() < end) {
            AppStart.idle(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Nothing lays the list out by itself here; measuring and laying it out at a fixed 1080 ×
        // 1920 creates the view holders, without which findViewHolderForAdapterPosition returns
        // null and the !! in rows and unread throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Day headers and the footer have no shortTime view, so the row itself is read as a TextView;
     * two days holding two and one alarms give header, time, time, header, time, footer.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        (row.findViewById<TextView>(R.id.shortTime) ?: row as TextView).text.toString()
    }

    /**
     * mapNotNull drops rows without unread_mark (headers, footer), leaving one entry per alarm
     * row: six rows with three alarms give three booleans.
     */
    private fun unread(list: RecyclerView): List<Boolean> = (0 until list.adapter!!.itemCount).mapNotNull { i ->
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.unread_mark)?.let { it.visibility == View.VISIBLE }
    }

    /**
     * Uses the most recently shown dialog, so it must follow directly the action that opened the
     * CommonDialog; idling afterwards lets the confirmed action run.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<Button>(R.id.confirmBtn).performClick()
        AppStart.idle()
    }

    /**
     * Every alarm gets the same temperatures and unit 1, and one byte array serves as both
     * pictures.
     */
    private fun store(serial: String, time: String, read: Boolean = false, picture: ByteArray = byteArrayOf(1)): String {
        val alarm = AlarmInfoRealm().apply {
            deviceSerial = serial
            this.time = time
            currentTemperature = 62.5f
            ruleTemperature = 50f
            isRead = read
            thermomertryUnit = 1
            picByteArray = picture
            thermalPicByteArray = picture
        }
        // Written in its own transaction on a Realm closed right after; the returned id comes from
        // the unmanaged object built here.
        RealmManager.instance.realm.apply { executeTransaction { it.copyToRealmOrUpdate(alarm) } }.close()
        return alarm.alarmId
    }

    @Test
    fun listShowsTheCamerasAlarmsByDateNewestFirstAndDeletesAndMarksThemRead() {
        // Logging in first fills AppState with the camera's serial, which the stored alarms then
        // use.
        val activity = toLiveView()
        val serial = AppState.deviceInfoEntry.serialNo
        store(serial, "2024-03-01 08:00:00", read = true)
        store(serial, "2024-03-02 09:30:00")
        store(serial, "2024-03-02 10:15:00")
        // Belongs to another serial and is the newest of all, so its absence shows the list holds
        // only the logged-in camera's alarms.
        store("OTHER", "2024-03-03 10:15:00")

        var list = toList(activity)
        // Newest day first, newest time first within a day, each day under a header, footer last.
        assertEquals(listOf("2024.03.02", "10:15:00", "09:30:00", "2024.03.01", "08:00:00", "No more alarms"), rows(list))
        assertEquals(listOf(true, true, false), unread(list))
        AppStart.savePng(activity.window.decorView, "alarm-list.png")
        assertEquals("2024.03.02", activity.findViewById<TextView>(R.id.message_date).text.toString())

        // select: the row opens its detail and is read when the list shows again
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Position 1 is the newest alarm because position 0 is the day header.
        LoginFlow.awaitDestination(activity, R.id.alarmMessageDetailFragment)
        activity.findViewById<View>(R.id.backIv).performClick()
        LoginFlow.awaitDestination(activity, R.id.alarmMessageFragment)
        // The list reloads on return, so the earlier holders are stale and settled runs again.
        list = settled(activity)
        assertEquals(listOf(false, true, false), unread(list))

        // delete one by a long press
        list.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        // Position 2 is the second alarm of the later day; once confirmed, that day keeps one time
        // row.
        confirm()
        list = settled(activity)
        assertEquals(listOf("2024.03.02", "10:15:00", "2024.03.01", "08:00:00", "No more alarms"), rows(list))

        // the menu: read all, then clear all
        activity.findViewById<View>(R.id.moreDark).performClick()
        // The menu is its own dialog; readAllTv opens the CommonDialog that confirm accepts.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.readAllTv).performClick()
        confirm()
        assertEquals(listOf(false, false), unread(settled(activity)))

        activity.findViewById<View>(R.id.moreDark).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.clearAllTv).performClick()
        confirm()
        // The emptied list is left and reopened from the live view, so the empty state is checked
        // on a fresh load.
        activity.onBackPressedDispatcher.onBackPressed()
        LoginFlow.awaitDestination(activity, R.id.onlineReFragment)
        list = toList(activity)
        assertEquals(listOf("No more alarms"), rows(list))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.suspensionBar).visibility)
    }

    @Test
    fun detailShowsBothPicturesTemperaturesWithUnitAndTimeAndDeletes() {
        val activity = toLiveView()
        val serial = AppState.deviceInfoEntry.serialNo
        // An 8 × 6 PNG so both pager pages have real image bytes to decode.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val id = store(serial, "2024-03-05 07:06:05", picture = png)

        toList(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        LoginFlow.awaitDestination(activity, R.id.alarmMessageDetailFragment)
        assertEquals(id, LoginFlow.nav(activity).currentBackStackEntry!!.arguments!!.getString("alarmId"))
        // store sets unit 1, so both temperatures carry ℉; AlarmViewModelTest sets no unit and
        // gets ℃.
        assertEquals("Temperature: 62.5℉ / 50.0℉", activity.findViewById<TextView>(R.id.statusText).text.toString())
        assertEquals("2024-03-05 07:06:05", activity.findViewById<TextView>(R.id.timeText).text.toString())
        assertEquals(serial, activity.findViewById<TextView>(R.id.nameText).text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        val pictures = (0 until pager.childCount).map { pager.getChildAt(it) as ImageView }
        val end = System.currentTimeMillis() + 5000
        // Drawables may arrive after the screen shows, so this polls up to 5 s for both
        // ImageViews.
        while (pictures.any { it.drawable == null } && System.currentTimeMillis() < end) {
            AppStart.idle(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(pictures.size == 2 && pictures.all { it.drawable != null })
        AppStart.savePng(activity.window.decorView, "alarm-detail.png")

        activity.findViewById<View>(R.id.deleteIv).performClick()
        confirm()
        LoginFlow.awaitDestination(activity, R.id.alarmMessageFragment)
        // Deleting from the detail returns to the list, left with only the footer.
        assertEquals(listOf("No more alarms"), rows(settled(activity)))
    }

    @Test
    fun alarmsStayInTheListAfterTheAppRestarts() {
        val first = toLiveView()
        store(AppState.deviceInfoEntry.serialNo, "2024-03-06 11:12:13")
        // The activity is finished and the looper idled so it is gone before process state is
        // reset.
        first.finish()
        AppStart.idle()

        // a new process: the process-wide state reset, the application created again, the app started again
        FreshProcessState().reset(javaClass.classLoader as ClassTracker)
        AppStart.app().onCreate()
        val activity = toLiveView()
        // The alarm written before the reset is still listed after logging in again.
        assertEquals(listOf("2024.03.06", "11:12:13", "No more alarms"), rows(toList(activity)))
    }
}
