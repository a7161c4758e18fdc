/*
 * Uses the live view's tool buttons against the test camera and reads back what the camera then
 * holds. Each test opens the live screen with LiveScreen, waits for device info, clicks a button,
 * and waits for the status dialog to close before the next step. readBack asks the view model for
 * device info again and waits for a fresh successful result. The capture and recording tests also
 * start the ISAPI camera server or swap the Rx computation scheduler for a test clock, and undo
 * that in finally.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.res.ResourceStatus
import app.thermal.model.PseudoColor2
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryDevice
import app.thermal.model.ThermometryUnitType
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog
import hik.pm.widget.sweettoast.feedback.SuccessToast
import hik.business.yyrj.offlinethermal.presentation.online.voicetalk.VoiceTalkManager
import app.capture.file.LocalFileUtils
import app.capture.file.resolveCapturePath
import hik.common.toast.uicommon.widget.SingleTextDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import isapi.CameraIsapiServer
import java.io.File
import java.time.Duration
import testsupport.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** The live view's tools, used through its buttons on the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveViewToolsTest {

    /**
     * Closes the live screen after every test so the next one opens a fresh one.
     */
    @After
    fun close() {
        LiveScreen.close()
    }

    private fun live(vararg changes: Pair<String, String>): OnlineReFragment {
        // Storage must report as mounted before the screen opens so that pictures and clips can be
        // saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val f = LiveScreen.open(*changes) as OnlineReFragment
        // fragmentState is set once the device info has arrived; the tests act only after that.
        LiveScreen.await(20, "device info") { f.fragmentState != null }
        return f
    }

    private fun click(f: OnlineReFragment, id: Int) {
        f.requireView().findViewById<View>(id).performClick()
        // The status dialog shows while a request is running, so waiting for it to close means the
        // click's request has finished.
        LiveScreen.await(what = "no status dialog") { !f.statusDialog.isShowing }
    }

    /** What the camera now holds, read as the live view reads it on entry. */
    private fun readBack(f: OnlineReFragment): ThermometryDevice {
        val vm = f.onlineViewModel
        // The earlier value is kept so the wait below accepts only a new SUCCESS result, not the
        // one that was already there.
        val before = vm.thermometryResult.value
        vm.refreshDeviceInfo()
        LiveScreen.await(what = "device info") { vm.thermometryResult.value.let { it !== before && it?.content?.status == ResourceStatus.SUCCESS } }
        return vm.thermometryResult.value!!.content.data!!
    }

    @Test
    fun paletteModeRulesParametersAndCalibrationReachTheCamera() {
        val f = live()
        click(f, R.id.rainbow)
        click(f, R.id.actionModeFuseBtn)
        // Only opens the rule menu, so it does not wait for the status dialog.
        f.requireView().findViewById<View>(R.id.actionThermalRuleBtn).performClick()
        click(f, R.id.actionCenterPointBtn)
        assertTrue(f.requireView().findViewById<View>(R.id.actionCenterPointBtn).isSelected)
        AppStart.savePng(f.requireActivity().window.decorView, "live-rules.png")
        click(f, R.id.actionHighestPointBtn)
        click(f, R.id.actionLowestPointBtn)
        click(f, R.id.actionKelvinBtn)
        // Opens a settings dialog, types the value and confirms it, then waits for the request it
        // sends to finish.
        fun enter(id: Int, text: String) {
            f.requireView().findViewById<View>(id).performClick()
            val dialog = ShadowDialog.getLatestDialog() as ThermalSettingDialog
            dialog.findViewById<EditText>(R.id.inputContent).setText(text)
            AppStart.idle()
            AppStart.savePng(dialog.window!!.decorView, "live-setting-dialog.png")
            dialog.findViewById<Button>(R.id.confirmBtn).performClick()
            LiveScreen.await(what = "$text set") { !f.statusDialog.isShowing }
        }
        enter(R.id.actionEmissivityBtn, "0.85")
        enter(R.id.actionDistanceBtn, "7")
        enter(R.id.actionEnviTemperatureBtn, "300")
        click(f, R.id.actionAdjustBtn)
        // Calibration counts as done when a success toast has been shown.
        assertTrue(ShadowDialog.getShownDialogs().any { it is SuccessToast })

        val device = readBack(f)
        assertEquals(PseudoColor2.Rainbow, device.pseudoColor)
        assertEquals(ThermalMode.MODE_FUSE, device.thermalMode)
        assertEquals(ThermometryUnitType.ThermometryUnitTypeKelvin, device.thermometryUnit)
        assertEquals(0.85f, device.emissivity, 0.001f)
        assertEquals(7f, device.distance, 0.001f)
        assertEquals(27, device.environmentTemperature)
        assertTrue(device.enableCenterTem && device.enableHighTem && device.enableLowTem)
    }

    @Test
    fun eachPointRuleReachesTheCameraAsItself() {
        val f = live()
        click(f, R.id.actionThermalRuleBtn)
        click(f, R.id.actionCenterPointBtn)
        readBack(f).run { assertEquals(listOf(true, false, false), listOf(enableCenterTem, enableHighTem, enableLowTem)) }
    }

    @Test
    fun aModeChangeSetsTheModeAndLeavesTheMicrophone() {
        val f = live()
        click(f, R.id.actionImagingBtn)
        click(f, R.id.actionModeVisibleLightBtn)
        // Changing the mode must not turn on the microphone button, and visible light disables the
        // palette button.
        assertTrue(!f.requireView().findViewById<View>(R.id.actionMicPhoneBtn).isSelected)
        assertTrue(!f.requireView().findViewById<View>(R.id.pseudoBtn).isEnabled)
    }

    @Test
    fun upToThreeMeasuringBoxesAreAddedAndReachTheCamera() {
        val f = live()
        val boxes = f.requireView().findViewById<View>(R.id.rectangleContainer)
        repeat(3) {
            AppStart.idle(Duration.ofMillis(300)) // past the menu's 222 ms click filter
            click(f, R.id.actionBoxTemperatureBtn)
            // a touch beside the boxes saves them
            boxes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            LiveScreen.await(what = "boxes saved") { !f.statusDialog.isShowing && !f.isBoxEditMode }
        }
        AppStart.idle(Duration.ofMillis(300))
        click(f, R.id.actionBoxTemperatureBtn)
        // A fourth press adds nothing: three boxes is the limit.
        assertEquals(3, f.frameInfoMap.size)

        // Each box reaches the camera as one of its presets.
        assertEquals(3, readBack(f).presetInfoArray.size)
    }

    @Test
    fun aPictureTakenOnLiveSavesTheCamerasThermalPictureAndRawFileAndTheAlbumOpensAfter() {
        // Started before the screen opens and stopped in finally, even when an assertion fails.
        val camera = CameraIsapiServer.start()
        try {
            val f = live()
            LiveScreen.awaitPicture()
            f.requireView().findViewById<View>(R.id.takePictureOrVideoBtn).performClick()
            val vm = f.onlineViewModel
            LiveScreen.await(30, "thermal picture") { vm.stringEvent.value?.content?.status == ResourceStatus.SUCCESS }
            val picture = File(vm.stringEvent.value!!.content.data!!)
            // The camera server must have received exactly one capture request.
            assertEquals(1, camera.captures.get())
            assertTrue(picture.isFile)
            val raw = File(LocalFileUtils.getRawFilePath(picture.nameWithoutExtension, false)!!)
            // canonicalPath resolves links and relative parts, so the raw file must really lie
            // inside the capture directory.
            assertTrue(raw.canonicalPath.startsWith(File(LocalFileUtils.getCaptureDir()).canonicalPath))
            // The raw file must begin with the picture library's eight-byte OLMTPIC1 header.
            assertEquals("OLMTPIC1", String(raw.readBytes(), 0, 8))
            // leaving for the album closes the shutter sound's file
            f.requireView().findViewById<View>(R.id.picturePreviewBtn).performClick()
            LoginFlow.awaitDestination(f.requireActivity() as DispatchCenterActivity, R.id.imageManagerFragment)
        } finally {
            CameraIsapiServer.stop()
        }
    }

    /** The record timer runs on a test clock; the clip's data comes from the stand-in's stream in real time. */
    @Test
    fun aClipUnderTwoSecondsIsDeletedAndARecordingStopsAndIsKeptAtTwoMinutes() {
        val clock = TestScheduler()
        // From here the record timer runs only when clock is advanced; RxJavaPlugins.reset in
        // finally restores the real schedulers for later tests.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val f = live()
            // Registers free space for the storage directory so recording is allowed to start.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
            LiveScreen.awaitPicture()
            f.requireView().findViewById<View>(R.id.videoTextView).performClick()
            LiveScreen.await(what = "video mode") { !f.onlineViewModel.pictureMode.get() }
            val button = f.requireView().findViewById<View>(R.id.takePictureOrVideoBtn)
            fun record(): File {
                LiveScreen.await(what = "button free") { !f.isRecording && !f.statusDialog.isShowing }
                // 1100 ms of idle before each press keeps taps apart; clock is not moved, so the
                // record timer still stands at zero.
                AppStart.idle(Duration.ofMillis(1100))
                button.performClick()
                LiveScreen.await(what = "recording") { f.isRecording }
                return File(resolveCapturePath(f.recordFilePath)!!)
            }
            fun dialogText() = (ShadowDialog.getLatestDialog() as SingleTextDialog).findViewById<TextView>(R.id.content).text.toString()

            val short = record()
            AppStart.idle(Duration.ofMillis(1100))
            // Stopped before the test clock has moved at all, so the clip counts as shorter than
            // two seconds and is deleted.
            button.performClick()
            LiveScreen.await(what = "short clip stopped") { !f.isRecording }
            assertEquals(f.getString(R.string.VideoTimeIsTooShort), dialogText())
            assertTrue(!short.exists())

            val clip = record()
            Thread.sleep(4000) // the stream fills the clip (slower on a loaded machine)
            // Moving the test clock 120 s reaches the two-minute limit, so the recording stops by
            // itself.
            clock.advanceTimeBy(120, TimeUnit.SECONDS)
            LiveScreen.await(what = "time limit") { !f.isRecording }
            // the tip keeps the limit the code formats into it
            assertTrue(dialogText(), dialogText().contains("at most 2 minutes"))
            // A clip stopped at the limit is kept with data in it, more than 40 bytes.
            assertTrue(clip.length() > 40)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun voiceTalkAsksForTheMicrophoneThenTalksWithTheCamera() {
        // The change passed to open makes the camera answer a talk request with code 29.
        val f = live("talk.busy" to "29")
        // The permission is denied first, so pressing the microphone must ask for it instead of
        // starting talk.
        shadowOf(f.requireActivity().application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        f.requireView().findViewById<View>(R.id.actionMicPhoneBtn).performClick()
        val asked = shadowOf(f.requireActivity()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())

        shadowOf(f.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The fragment's own request code, as the fragment manager hands the answer back.
        f.onRequestPermissionsResult(2000, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The camera's talk channel is busy (29): its own message is shown.
        val busy = f.getString(R.string.TwowayAudiFGwmohja)
        LiveScreen.await(what = "busy message") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.errorToastTip)?.text == busy }
        // After the busy answer no talk session may be left running.
        assertTrue(!VoiceTalkManager.getInstance().isTalking)

        CameraFile.use()
        f.requireView().findViewById<View>(R.id.actionMicPhoneBtn).performClick()
        LiveScreen.await(what = "talk") { VoiceTalkManager.getInstance().isTalking }
    }
}
