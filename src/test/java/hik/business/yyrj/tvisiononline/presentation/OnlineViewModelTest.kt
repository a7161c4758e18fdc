/*
 * Robolectric tests drive OnlineViewModel against a logged-in camera session. They check that each
 * setting command round-trips to the camera, that calibration reports the same settings a fresh
 * read returns, that relogin yields a new handle, and that the recording clock stops at two hours.
 * Every asynchronous result is read through result(), which waits on the main looper for a
 * finished value. The @Before step must run first, because every test relies on the session and
 * the device info it sets up.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.os.Looper
import androidx.lifecycle.LiveData
import app.offline.album.DefaultRepository
import app.res.DataResource
import app.res.Event
import app.res.ResourceStatus
import app.security.AndroidKeyStoreStandIn
import hik.business.yyrj.tvisiononline.data.online.DualOpticalFusion
import hik.business.yyrj.tvisiononline.data.online.OnlineCommand
import hik.business.yyrj.tvisiononline.data.online.OnlineRepoImpl
import hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity
import hik.business.yyrj.tvisiononline.data.online.PseudoColor
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import com.hikvision.netsdk.HCNetSDK
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.xmldao.PaletteMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart
import java.util.concurrent.Executors

/** The second live view's settings, calibration, relogin and recording clock on the stand-in camera, behind the licence. */
@RunWith(RobolectricTestRunner::class)
class OnlineViewModelTest {
    /**
     * All repositories share one single-thread executor, so their background jobs run one at a
     * time in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var viewModel: OnlineViewModel

    /**
     * Observes the LiveData and idles the main looper every 10 ms so that posted values get
     * delivered. It returns the first value whose state is not LOADING and throws after 10
     * seconds.
     */
    private fun <T> result(data: LiveData<Event<DataResource<T>>>): DataResource<T> {
        var last: DataResource<T>? = null
        // Reads content directly rather than through contentIfNotHandled, so an event that was
        // already handled still counts.
        data.observeForever { last = it.content }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null value or a LOADING value keeps the loop polling.
            last?.takeIf { it.state != ResourceStatus.LOADING }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Before
    fun logIn() {
        // The keystore is installed before the app starts, since the startup and login steps that
        // follow run after it.
        AndroidKeyStoreStandIn.install()
        AppStart.toMainMenu()
        viewModel = OnlineViewModel(OnlineRepoImpl(executor), DefaultRepository(), LoginRepository(executor))
        // the login the search screen makes before it opens the second live view
        val login = result(LoginRepository(executor).loginDevice(LoginInfoModel("127.0.0.1", 8000, "admin", "Abc12345"))).data!!
        // The same ability is given to setDeviceInfo and to getCapabilityInfo, so the device info
        // and the capability lists agree.
        val ability = DeviceAbility(null, null, null, false, "thermal,fusion,PIP,Visible",
            PaletteMode("0,1,2,3,9,19"), true, false, 3)
        // Passes login.hanlder from the real login, so later commands reach that session.
        viewModel.setDeviceInfo(DeviceInfoEntry("127.0.0.1", 8000, "admin", "Abc12345", login.hanlder, 1,
            "camera", "thermal", serialNo = login.serialNo, deviceInfoAbility = ability))
        viewModel.getCapabilityInfo(ability)
    }

    @Test
    fun eachSliderAndListChangeIsWrittenToTheCameraAndReadBack() {
        viewModel.getDeviceInfo()
        // Seeds the view model with the camera's current values, so that each createSettingEntity
        // call below changes only the field it names.
        viewModel.applySettings(result(viewModel.settingResult).data)

        val changes = listOf(
            viewModel.createSettingEntity(brightnessIndex = 2) to OnlineCommand.Brightness,
            viewModel.createSettingEntity(contrastIndex = 0) to OnlineCommand.Contrast,
            viewModel.createSettingEntity(zoomScaleIndex = 2) to OnlineCommand.Scale,
            viewModel.createSettingEntity(pseudoColorIndex = viewModel.pseudoColors.indexOf(PseudoColor.HotRed)) to OnlineCommand.Pseudo,
            viewModel.createSettingEntity(dualOpticalFusionIndex = viewModel.dualOpticalFusions.indexOf(DualOpticalFusion.VisibleLight)) to OnlineCommand.FuseMode
        )
        // Each command is awaited before the next is sent, because commandResult only holds the
        // latest outcome.
        for ((entity, command) in changes) {
            viewModel.postSettingCommand(entity, command)
            assertEquals(ResourceStatus.SUCCESS, result(viewModel.commandResult).state)
        }

        viewModel.getDeviceInfo()
        // Brightness index 2 is expected to read back as 60. The other fields hold the values set
        // above.
        assertEquals(OnlineSettingEntity(60, 0, 2, DualOpticalFusion.VisibleLight, PseudoColor.HotRed),
            result(viewModel.settingResult).data)
    }

    @Test
    fun calibrationRunsAndReportsTheSettingsAfterIt() {
        // Sets snapshotState to Active at once and starts a calibration whose outcome arrives
        // later.
        viewModel.activateSnapshot()
        assertEquals(RecordState.Active, viewModel.snapshotState.get())
        val calibration = result(viewModel.calibrationResult)
        assertEquals(ResourceStatus.SUCCESS, calibration.state)
        viewModel.getDeviceInfo()
        assertEquals(result(viewModel.settingResult).data, calibration.data)
    }

    @Test
    fun reloginAfterTheSessionDroppedGivesTheSameCameraANewHandle() {
        val dropped = viewModel.handler
        // The SDK session is ended while the view model still holds the old handle.
        HCNetSDK.getInstance().NET_DVR_Logout_V30(dropped)
        viewModel.relogin()
        val again = result(viewModel.loginResult)
        assertEquals(ResourceStatus.SUCCESS, again.state)
        // Confirming the login adopts the new handle and reloads the settings, which is why
        // settingResult is checked afterwards.
        viewModel.onLoginConfirmed()
        assertNotEquals(dropped, viewModel.handler)
        assertEquals(ResourceStatus.SUCCESS, result(viewModel.settingResult).state)
    }

    @Test
    fun theRecordingClockEndsTheRecordingAtTwoHours() {
        val clock = CountdownObserver(viewModel, "%02d:%02d:%02d")
        // 120 × 60 − 1 = 7199 seconds, which formats as 01:59:59 and stays below the limit.
        clock.onNext(120L * 60 - 1)
        assertEquals("01:59:59", viewModel.timeText.get())
        assertEquals(null, viewModel.timeLimitEvent.value)
        clock.onNext(120L * 60)
        assertEquals("02:00:00", viewModel.timeText.get())
        // 7200 seconds reaches the limit. The event has not been handled yet, so this first read
        // returns Unit.
        assertEquals(Unit, viewModel.timeLimitEvent.value!!.contentIfNotHandled)
    }

    @Test
    fun calibrationWithoutASessionReportsTheError() {
        // A handle of -1 means there is no session for the calibration to use.
        viewModel.handler = -1
        viewModel.activateSnapshot()
        assertEquals(ResourceStatus.ERROR, result(viewModel.calibrationResult).state)
    }
}
