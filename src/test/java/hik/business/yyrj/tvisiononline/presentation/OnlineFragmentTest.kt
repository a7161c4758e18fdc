/*
 * Drives the online live-view fragment end to end under Robolectric. Each test opens the screen
 * with OnlineScreen.open, which returns only once the view model's play state is Active, then taps
 * a control and polls the view model's observable results. Camera behaviour comes from CameraFile;
 * some tests edit its capability XML through cameraWithAbility before opening, and resetCamera
 * restores it after every test. Settings are checked in two ways: the indices the taps set in the
 * view model, and the same values read back from the camera.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.capture.file.resolveCapturePath
import app.res.AppState
import app.res.ResourceStatus
import app.resources3.StringResources
import app.resources3.ViewIds
import app.security.AndroidKeyStoreStandIn
import app.ui.ids.CommonDialog
import hik.pm.widget.sweettoast.feedback.SuccessToast
import com.guardExpert.commercialvision.R
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginFlow
import com.sun.jna.ptr.IntByReference
import hik.pm.sdk.hcnetsdk.HCNetSDKByJNA
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart
import java.io.File
import java.util.Properties

/**
 * The second live view, reached as the non-baseline build's login leads to it (search, saved
 * password, TvisionOnline://onlineFragment), live on the stand-in camera; each job from its controls.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [BitmapSurfaceView::class])
class OnlineFragmentTest {
    /**
     * Installed before each test, ahead of the login that reads the saved device password.
     */
    @Before
    fun setUp() = AndroidKeyStoreStandIn.install()

    /**
     * Cleared after each test so an ability changed by cameraWithAbility does not reach the next
     * test's camera.
     */
    @After
    fun resetCamera() = CameraFile.reset()

    @Test
    fun liveViewStartsOnTheCameraAndStopsFromItsButton() {
        val (_, fragment) = OnlineScreen.open()
        // Held before the stop so the same player object can be polled after the click.
        val player = fragment.livePlayController!!
        assertTrue(player.isPlaying)
        // The status dialog must already be closed once live view is running.
        assertTrue(!fragment.statusDialog.isShowing)

        fragment.binding.backButton.performClick()
        // Stopping does not complete within the click, so the player is polled instead of being
        // checked straight away.
        OnlineScreen.await("live view stopped") { !player.isPlaying }
        assertEquals(RecordState.InActive, fragment.viewModel.playState.get())
    }

    @Test
    fun brightnessContrastZoomAndPaletteFromTheToolButtonsStayOnTheCamera() {
        val (_, fragment) = OnlineScreen.open()
        /** Opens the tool's list and picks the item after the current one; returns its index. */
        fun choose(button: View, popup: () -> View, current: Int, row: (View) -> View = { it }): Int {
            // The previous result is kept so the wait below accepts only a new result object, not
            // a success left over from an earlier choice.
            val before = fragment.viewModel.commandResult.value
            button.performClick()
            AppStart.idle()
            val items = popup().findViewById<ViewGroup>(ViewIds.itemContainer)
            // Wraps around: with four items and current index 3, (3 + 1) % 4 picks item 0, so the
            // choice differs from the current value whenever the list has more than one item.
            val index = (current + 1) % items.childCount
            row(items.getChildAt(index)).performClick()
            // On timeout the failure message carries the last result's state and error code.
            OnlineScreen.await("setting sent", detail = { fragment.viewModel.commandResult.value?.content?.let { "${it.state} ${it.error?.errorCode}" } }) {
                fragment.viewModel.commandResult.value.let { it !== before && it?.content?.state == ResourceStatus.SUCCESS }
            }
            // A short extra idle gives the popup and view model time to settle before the next
            // tool is used.
            AppStart.idle(java.time.Duration.ofMillis(200))
            return index
        }
        val vm = fragment.viewModel
        // Each call pairs a button with the popup it opens and the view model index it changes.
        // The fourth call uses the scale popup, whose rows take the tap on their first child.
        val chosen = listOf(
            choose(fragment.binding.recordButton, { fragment.sliderPopup!!.contentView }, vm.brightnessIndex),
            choose(fragment.binding.zoomInButton, { fragment.sliderPopup!!.contentView }, vm.contrastIndex),
            choose(fragment.binding.ptzButton, { fragment.sliderPopup!!.contentView }, vm.zoomScaleIndex),
            choose(fragment.binding.fullscreenButton, { fragment.scalePopup!!.contentView }, vm.pseudoColorIndex) { (it as ViewGroup).getChildAt(0) })
        // The indices the view model now holds must match the items that were tapped.
        assertEquals(chosen, listOf(vm.brightnessIndex, vm.contrastIndex, vm.zoomScaleIndex, vm.pseudoColorIndex))

        // read back from the camera: the screen's own settings query
        val before = vm.settingResult.value
        // Zeroed first, so the next assertion can pass only if getDeviceInfo writes the camera's
        // values back into them.
        vm.brightnessIndex = 0; vm.contrastIndex = 0; vm.zoomScaleIndex = 0; vm.pseudoColorIndex = 0
        vm.getDeviceInfo()
        // Waits for a new settings result, compared by identity with the one held before the
        // query.
        OnlineScreen.await("settings read") { vm.settingResult.value !== before && vm.settingResult.value?.content?.state == ResourceStatus.SUCCESS }
        assertEquals(chosen, listOf(vm.brightnessIndex, vm.contrastIndex, vm.zoomScaleIndex, vm.pseudoColorIndex))
    }

    /** The default camera with its capability XML changed. */
    private fun cameraWithAbility(change: (String) -> String) {
        // Loads the default camera properties fresh on each call, so one change never builds on
        // another.
        val settings = Properties().apply { File("stubs/camera.properties").inputStream().use { load(it) } }
        // Only the ability entry is replaced; the camera keeps every other default setting.
        CameraFile.use("ability" to change(settings.getProperty("ability")))
    }

    /** Taps the row of the palette or fusion popup and returns the camera's palette and fusion mode. */
    private fun chooseRow(fragment: OnlineFragment, rowId: Int): Pair<Int, Int> {
        // The fullscreenButton opens the scale popup, which holds both the palette and the fusion
        // rows.
        fragment.binding.fullscreenButton.performClick()
        AppStart.idle()
        // The row's first child takes the tap, as in the palette step of the tool-button test.
        fragment.scalePopup!!.contentView.findViewById<ViewGroup>(rowId).getChildAt(0).performClick()
        OnlineScreen.await("setting sent") { fragment.viewModel.commandResult.value?.content?.state == ResourceStatus.SUCCESS }
        val cfg = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
        // Reads the extended camera parameters straight from the SDK on the view model's session
        // and channel, so the result reflects the device rather than the screen's state.
        assertTrue(HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(fragment.viewModel.handler, 3368, fragment.viewModel.channelNo, cfg.pointer, cfg.size(), IntByReference(0)))
        // read copies the native memory the SDK filled into the structure's fields before they are
        // used.
        cfg.read()
        return cfg.byPaletteMode.toInt() to cfg.byFusionMode.toInt()
    }

    @Test
    fun thePaletteRowTappedSetsItsOwnPalette() {
        // The palette list in the ability is edited before the screen opens; the tapped row must
        // then leave 19 on the camera.
        cameraWithAbility { it.replace("0,1,2,3,9,19", "0,1,2,9,19") }
        val (_, fragment) = OnlineScreen.open()
        assertEquals(19, chooseRow(fragment, ViewIds.redHot).first)
    }

    @Test
    fun theFusionRowTappedSetsItsOwnMode() {
        // The non-greedy pattern removes each PaletteMode element on its own rather than
        // everything between the first opening tag and the last closing tag; city is added to the
        // fusion list.
        cameraWithAbility { it.replace(Regex("<PaletteMode>.*?</PaletteMode>"), "").replace("PIP,Visible", "PIP,Visible,city") }
        val (_, fragment) = OnlineScreen.open()
        assertEquals(9, chooseRow(fragment, ViewIds.city).second)
    }

    @Test
    fun aCameraWithoutManualCalibrationHidesItsButtonButNotTheExit() {
        // Removes the FFCParam element that lists the auto and manual modes.
        cameraWithAbility { it.replace("<FFCParam><mode>auto,manual</mode></FFCParam>", "") }
        val (_, fragment) = OnlineScreen.open()
        // The test treats moreText as the calibration control. It must be GONE while captureButton
        // stays shown.
        assertEquals(View.GONE, fragment.binding.moreText.visibility)
        assertTrue(fragment.binding.captureButton.isShown)
    }

    @Test
    fun calibrationShowsItsResult() {
        val (activity, fragment) = OnlineScreen.open()
        assertTrue(fragment.binding.moreText.isShown)
        fragment.binding.moreText.performClick()
        // Any shown SuccessToast counts as the calibration answer.
        OnlineScreen.await("calibrated") { ShadowDialog.getShownDialogs().any { it is SuccessToast && it.isShowing } }
        val toast = ShadowDialog.getShownDialogs().last { it is SuccessToast }
        // Texts are gathered from the toast's whole window, so the success string is found
        // wherever it sits.
        assertTrue(OnlineScreen.texts(toast.window!!.decorView).contains(activity.getString(StringResources.SuccessfulCalibration)))
        // After calibration the snapshot state must be back to InActive, with no status dialog
        // left open.
        assertEquals(RecordState.InActive, fragment.viewModel.snapshotState.get())
        assertTrue(!fragment.statusDialog.isShowing)
    }

    @Test
    fun captureSavesAPictureAndALongPressRecordsAVideo() {
        val (_, fragment) = OnlineScreen.open()
        // checkStorage(128) must be false on the storage that OnlineScreen.open registers, before
        // the capture taps.
        assertTrue(!fragment.checkStorage(128))
        fragment.binding.liveButton.performClick()
        // The current info's content becomes the saved picture's path; empty content means nothing
        // has been saved yet.
        OnlineScreen.await("picture saved") { fragment.getCurrentInfo().content.isNotEmpty() }
        assertTrue(File(fragment.getCurrentInfo().content).length() > 0)

        // A long press starts recording and a second long press stops it; the recording state is
        // read from presetState.
        fragment.binding.liveButton.performLongClick()
        OnlineScreen.await("recording") { fragment.isRecording }
        assertEquals(RecordState.Active, fragment.viewModel.presetState.get())
        // Two seconds of idle give the recorder frames to write, so the file is not empty.
        AppStart.idle(java.time.Duration.ofSeconds(2))
        fragment.binding.liveButton.performLongClick()
        OnlineScreen.await("recording stopped") { !fragment.isRecording }
        // resolveCapturePath turns the record name into a file path, and that file must hold data.
        assertTrue(File(resolveCapturePath(fragment.getRecordName())!!).length() > 0)
    }

    @Test
    fun aDroppedSessionLogsInAgainAndExitAsksFirst() {
        val (activity, fragment) = OnlineScreen.open()
        val vm = fragment.viewModel
        // The current session handle is kept so the wait can tell a new login from the old one.
        val dropped = vm.handler
        // Logging out underneath the screen leaves the view model holding a dead session.
        HCNetSDK.getInstance().NET_DVR_Logout_V30(dropped)
        // closeButton is tapped on the dead session. The wait below expects a different handle and
        // a fresh successful settings result.
        fragment.binding.closeButton.performClick()
        OnlineScreen.await("logged in again") { vm.handler != dropped && vm.settingResult.value?.content?.state == ResourceStatus.SUCCESS }
        assertNotEquals(-1, vm.handler)
        assertEquals(OnlineScreen.SERIAL, vm.loginInfo!!.serialNo)
        // the stream starts again on the new session
        OnlineScreen.await("live picture again") { vm.playState.get() == RecordState.Active }
        assertTrue(fragment.livePlayController!!.isPlaying)

        // Back goes through the dispatcher, and the screen must ask for confirmation with a
        // CommonDialog before leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<Button>(ViewIds.confirmBtn).performClick()
        // Confirming the dialog must return to the main fragment.
        LoginFlow.awaitDestination(activity, R.id.mainFragment)
    }

    @Test
    fun linksLeadToDeviceSettingsAndTheAlbum() {
        val (activity, fragment) = OnlineScreen.open()
        // switchButton leads to the device config fragment, which must receive a mainFragmentId
        // argument.
        fragment.binding.switchButton.performClick()
        LoginFlow.awaitDestination(activity, R.id.tvisiondeviceconfigFragment)
        assertEquals(2131231103, LoginFlow.nav(activity).currentBackStackEntry!!.arguments!!.getInt("mainFragmentId"))
        // the device type row and the remove-device control can be read
        AppStart.idle(java.time.Duration.ofMillis(100))
        // Read after a short idle so the settings fragment has laid out its rows.
        val settings = AppStart.currentFragment(activity)!!.requireView()
        assertEquals(listOf(AppState.deviceInfoEntry.deviceType!!.value), OnlineScreen.texts(settings.findViewById(R.id.deviceTypeContainer)))
        // The second child of the device name row is the remove-device text. It must be shown,
        // laid out with a width and not blank.
        val remove = settings.findViewById<ViewGroup>(R.id.deviceNameContainer).getChildAt(1) as android.widget.TextView
        assertTrue(remove.isShown && remove.width > 0 && remove.text.isNotBlank())

        // Popping the back stack must land on the online fragment again before the album link is
        // tried.
        LoginFlow.nav(activity).popBackStack()
        LoginFlow.awaitDestination(activity, R.id.onlineFragment)
        // the album's screen is the album issue's: the link is checked on the nav controller
        (AppStart.currentFragment(activity) as OnlineFragment).binding.previewImage.performClick()
        assertEquals(R.id.imageManagerFragment, LoginFlow.nav(activity).currentDestination!!.id)
    }
}
