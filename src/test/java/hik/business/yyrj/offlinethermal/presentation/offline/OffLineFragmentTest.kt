/*
 * Drives the offline analysis screen end to end. Each test opens a picture through the same deep
 * link the album uses, waits until Glide has decoded it, and then works the screen only through
 * its menu buttons and dialogs. Every click is followed by a short idle so the view model's
 * reprocessing can finish. The tests then read the view model's state, the OLMT input object it
 * holds, the label texts and the files written to disk. Settings dialogs are checked at both ends
 * of their ranges: a refused value keeps the dialog open and an accepted one closes it.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.capture.file.LocalFileUtils
import app.offline.OfflineRoute
import app.res.AppState
import app.thermal.model.AlarmRuleType
import app.thermal.model.AgcType
import app.thermal.model.PseudoColor2
import app.thermal.model.ThermalMode
import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtLib
import com.guardExpert.commercialvision.R
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart
import testsupport.SameThreadRx
import java.io.File
import java.time.Duration

/**
 * The offline analysis screen as the album pager's edit button opens it (its deep link, on a
 * picture the picture library made in the capture folder), used through its menu and dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OffLineFragmentTest {

    @get:Rule
    val sameThread = SameThreadRx()

    private lateinit var fragment: OffLineFragment
    private lateinit var picture: File

    /** Behind the licence to the main menu, then the pager's edit link to a picture of the capture folder. */
    private fun open(): OffLineFragment {
        val activity = AppStart.toMainMenu()
        // The backslash escapes the dollar sign, so the name contains a literal $ and no string
        // template; the part after it becomes the displayed name.
        val name = "I_20240101120000000_E_O_\$20240101120000000"
        // The return value is unused; the call is made only for the effect of the true flag on the
        // thumbnail path, before the raw file is written.
        LocalFileUtils.getThumbnailFilePath(name, true)
        picture = OfflinePictureFixture.write(File(LocalFileUtils.getRawFilePath(name, true)!!))
        AppStart.navController(activity).navigate(
            Uri.parse(OfflineRoute.url + "/" + picture.parent!!.replace("/", "\\") + "/" + picture.name))
        idle()
        fragment = AppStart.currentFragment(activity) as OffLineFragment
        // the screen shows the picture through Glide, which decodes on its own threads
        waitFor { find<ImageView>(R.id.thermalImage).drawable != null }
        return fragment
    }

    /**
     * Run after every click and dialog confirm, so the screen's posted work and reprocessing have
     * 300 ms to finish before anything is asserted.
     */
    private fun idle() = AppStart.idle(Duration.ofMillis(300))

    private fun waitFor(done: () -> Boolean) {
        // Polls every 20 ms and lets the main looper run between checks; the test fails with
        // "timed out" after 10 s of wall-clock time rather than hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            AppStart.idle()
        }
    }

    private fun <T : View> find(id: Int): T = fragment.requireView().findViewById(id)

    private fun click(id: Int) {
        // performClick returns true only when a click listener ran, so this fails the test when
        // the id points at a view with nothing wired to it.
        assertTrue(find<View>(id).performClick())
        idle()
    }

    /**
     * The cast fails if the image view holds anything but a BitmapDrawable, for example while
     * Glide has not yet delivered the picture.
     */
    private fun shownBitmap(): Bitmap = (find<ImageView>(R.id.thermalImage).drawable as BitmapDrawable).bitmap

    /**
     * Takes the most recently created dialog and asserts it is still showing, so calling this
     * after a dialog has closed fails the test.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /** Types into the showing dialog's field and presses its confirm button. */
    private fun enter(field: Int, text: String, confirm: Int = R.id.confirmBtn): Dialog {
        val dialog = dialog()
        dialog.findViewById<EditText>(field).setText(text)
        dialog.findViewById<View>(confirm).performClick()
        idle()
        return dialog
    }

    @Test
    fun theAlbumLinkOpensThePictureWithItsThermalImageAndMeasurements() {
        open()

        assertEquals(picture.path, fragment.viewModel.filePath.get())
        // The displayed name is the part of the file name after the dollar sign, with its .raw
        // extension.
        assertEquals("20240101120000000.raw", fragment.viewModel.displayName.get())
        assertEquals(OfflinePictureFixture.W, shownBitmap().width)
        assertFalse(fragment.statusDialog.isShowing)
        // the picture's max, min and centre markers, labelled from the temperature matrix
        assertEquals(3, fragment.extremePoints.size())
        // The fixture's temperatures rise toward the bottom-right cell, so that cell holds the
        // maximum.
        val max = OfflinePictureFixture.celsius(OfflinePictureFixture.W - 1, OfflinePictureFixture.H - 1)
        assertEquals(max, fragment.viewModel.highPoint.temperature, 0.01f)
        // The label shows the whole-degree part, e.g. 36.7 shows as 36, because toInt truncates.
        assertTrue(find<TextView>(R.id.autoMaxTemp).text.endsWith(max.toInt().toString()))

        val screen = fragment.requireActivity().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The screen is only saved as an image under target/screens; nothing is asserted on it.
        val png = File("target/screens/offline.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The picture's max, min and centre and a custom point: each dot shows on its point, its label beside it. */
    @Test
    fun eachPointsDotAndLabelSitAtThePoint() {
        open()
        click(R.id.actionThermalPointBtn)
        click(R.id.actionCustomPointTempBtn)
        val container = find<SonGoKuBoxContainer>(R.id.rectangleContainer)
        // 50 dp converted to pixels, e.g. 100 px at density 2; a label's centre must lie within
        // this distance of its point.
        val near = 50 * container.resources.displayMetrics.density
        for (points in listOf(fragment.extremePoints, fragment.customPoints)) for (i in 0 until points.size()) {
            val point = points.valueAt(i).position!!
            val view = container.findViewById<View>(points.keyAt(i))
            val dot = view.findViewById<ImageView>(R.id.pointIndicator)
            val label = view.findViewById<View>(R.id.pointDescription)
            // Each view's own bounds are shifted into the container's coordinates so they can be
            // compared with the point position, which is in those coordinates.
            val (d, l) = listOf(dot, label).map { Rect(0, 0, it.width, it.height).also { r -> container.offsetDescendantRectToMyCoords(it, r) } }
            assertTrue(dot.drawable != null && d.contains(point.x.toInt(), point.y.toInt()))
            assertTrue(Math.hypot(l.exactCenterX() - point.x.toDouble(), l.exactCenterY() - point.y.toDouble()) < near)
        }
    }

    @Test
    fun theMenuAddsPointsAndBoxesAndItsSettingsRerunTheProcessingWithinTheirLimits() {
        open()
        // Held once; the assertions below read this same object, so each menu action must change
        // it in place for them to pass.
        val input = fragment.viewModel.olmtInput!!

        click(R.id.actionThermalPointBtn)
        click(R.id.actionCustomPointTempBtn)
        click(R.id.actionBoxTemperatureBtn)
        assertEquals(1, fragment.customPoints.size())
        assertEquals(1, fragment.boxes.size())
        assertTrue(find<TextView>(R.id.box1TempDescription).text.contains("Max:"))

        // The corner pixel is recorded before the palette changes; a change of palette must
        // recolour it.
        val before = shownBitmap().getPixel(0, 0)
        click(R.id.actionPseudoBtn)
        click(R.id.hotBlack)
        assertEquals(PseudoColor2.HotBlack.code, input.pseudoColorType)
        assertNotEquals(before, shownBitmap().getPixel(0, 0))

        click(R.id.actionThermalModeBtn)
        click(R.id.actionModeFuseBtn)
        assertEquals(ThermalMode.MODE_FUSE.code, input.thermalMode)
        click(R.id.actionModeVisibleLightBtn)
        assertEquals(ThermalMode.MODE_VISIBLE_LIGHT.code, input.thermalMode)
        // In visible-light mode the palette button is disabled; thermal mode is restored before
        // the alarm steps.
        assertFalse(find<View>(R.id.actionPseudoBtn).isEnabled)
        click(R.id.actionModeThermalBtn)

        // alarm colouring: outside -20..550 is refused and the dialog stays
        click(R.id.actionAlarmBtn)
        click(R.id.actionHighTempAlarmBtn)
        AppStart.savePng(dialog().window!!.decorView, "offline-alarm-dialog.png")
        // 600 lies above the 550 limit and is refused; 40 is accepted and switches the alarm to
        // above-threshold colouring.
        assertTrue(enter(R.id.inputContent, "600").isShowing)
        assertFalse(enter(R.id.inputContent, "40").isShowing)
        assertEquals(AlarmRuleType.OLMT_ABOVE_ALARM.code, input.colorAlarmType)
        assertEquals(40f, input.highAlarmTemp)
        click(R.id.actionLocationAlarmBtn)
        AppStart.savePng(dialog().window!!.decorView, "offline-alarm-region-dialog.png")
        dialog().findViewById<EditText>(R.id.inputContentLeft).setText("30")
        // A range whose left bound (30) exceeds its right (20) is refused; 20..30 is accepted and
        // sets interval colouring.
        assertTrue(enter(R.id.inputContentRight, "20").isShowing)
        dialog().findViewById<EditText>(R.id.inputContentLeft).setText("20")
        assertFalse(enter(R.id.inputContentRight, "30").isShowing)
        assertEquals(AlarmRuleType.OLMT_INTERVAL_ALARM.code, input.colorAlarmType)

        click(R.id.actionSettingBtn)
        click(R.id.actionContrastBtn)
        click(R.id.customContrast)
        assertEquals(AgcType.OLMT_AGC_TYPE_MANUAL_TEMP.code, input.AGCType)
        click(R.id.autoContrast)
        assertEquals(AgcType.OLMT_AGC_TYPE_AUTO_LINE.code, input.AGCType)

        // emissivity 0.01..1, distance 0..999, ambient -99..99
        val hot = fragment.viewModel.highPoint.temperature
        click(R.id.actionEmissivityBtn)
        assertTrue(enter(R.id.inputContent, "1.5").isShowing)
        assertFalse(enter(R.id.inputContent, "0.5").isShowing)
        assertEquals(0.5f, input.emissivity)
        // Halving the emissivity must raise the computed maximum by more than 5 degrees, and the
        // label must follow it as "Max: " plus the truncated value.
        assertTrue(fragment.viewModel.highPoint.temperature > hot + 5)
        assertEquals("Max: " + fragment.viewModel.highPoint.temperature.toInt(), find<TextView>(R.id.autoMaxTemp).text.toString())
        click(R.id.actionDistanceBtn)
        // 1000 lies one above the 999 distance limit.
        assertTrue(enter(R.id.inputContent, "1000").isShowing)
        assertFalse(enter(R.id.inputContent, "5").isShowing)
        assertEquals(5f, input.distance)
        click(R.id.actionEnvironmentBtn)
        // 100 lies one above the 99 ambient limit.
        assertTrue(enter(R.id.inputContent, "100").isShowing)
        assertFalse(enter(R.id.inputContent, "30").isShowing)
        assertEquals(30f, input.ambientTemp)

        // clearing the rules gives the box names back, so three boxes fit again
        click(R.id.actionThermalPointBtn)
        click(R.id.actionClearRuleBtn)
        // Three new boxes are added right after the clear, so the clear must have freed every box
        // name taken earlier.
        repeat(3) { click(R.id.actionBoxTemperatureBtn) }
        assertEquals(3, fragment.boxes.size())
    }

    @Test
    fun theCommentIsEditedAndTheDeviceInfoShown() {
        open()

        click(R.id.actionSettingBtn)
        click(R.id.actionCommentsBtn)
        // A picture without a remark opens the comment dialog with an empty field.
        assertEquals("", dialog().findViewById<EditText>(R.id.content).text.toString())
        // This dialog confirms with R.id.confirm rather than the settings dialogs' confirmBtn.
        enter(R.id.content, "checked", confirm = R.id.confirm)
        assertEquals("checked", fragment.viewModel.textRemark)
        // the comment comes back when the dialog opens again
        click(R.id.actionCommentsBtn)
        assertEquals("checked", dialog().findViewById<EditText>(R.id.content).text.toString())
        // Cancel closes the dialog without changing the stored remark.
        dialog().findViewById<View>(R.id.cancel).performClick()

        click(R.id.actionDeviceInfoBtn)
        val info = dialog().findViewById<TextView>(R.id.content).text.toString()
        // The fixture's serial is SN0123456789; the info shows it from ":123456789" onward, so the
        // leading SN0 must not appear.
        assertTrue(info.contains("TEST-MODEL") && info.contains(":123456789") && !info.contains("SN0"))
    }

    @Test
    fun saveAsAddsANewPictureAndCoverRenamesThisOne() {
        open()
        click(R.id.actionThermalPointBtn)
        click(R.id.actionCustomPointTempBtn)

        // In the save dialog cancelBtn saves a new picture and confirmBtn overwrites the opened
        // one.
        click(R.id.savePicture)
        dialog().findViewById<Button>(R.id.cancelBtn).performClick()
        idle()
        val added = AppState.offlineFiles.single()
        assertTrue(File(added.filePath).exists() && File(added.thumbnailsPath).length() > 0)
        // The one custom point added above must be stored in the new file as exactly one point
        // rule.
        assertEquals(1, decompose(File(added.filePath)).tempRuleCfgStatic.pointRuleCnt)
        assertTrue(picture.exists())

        click(R.id.savePicture)
        dialog().findViewById<Button>(R.id.confirmBtn).performClick()
        idle()
        val covered = AppState.offlineFile!!
        // Overwriting removes the original file; the replacement lands in the same folder under a
        // new path, which the view model now shows.
        assertFalse(picture.exists())
        assertEquals(covered.filePath, fragment.viewModel.filePath.get())
        assertEquals(picture.parent, File(covered.filePath).parent)
        assertTrue(File(covered.thumbnailsPath).length() > 0)
    }

    private fun decompose(file: File) = OfflinePicInfoV2().also {
        // The picture library returns 0 when it decodes the file; any other result fails the test.
        assertEquals(0, OlmtLib.getInstance().offlinePicDecomposeV2(file.readBytes(), it))
    }
}
