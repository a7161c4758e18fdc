/*
 * Runs the offline analysis jobs directly on OfflineViewModel, with no fragment. A fixture picture
 * is written where a capture would put it. The model is given a 640 x 480 display size and the
 * file path, then loadPicture decodes it. The tests then check the decoded temperatures, point and
 * box measurement in display coordinates, reprocessing after input changes, and both save paths.
 * Saved files are read back with the picture library's decompose call.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.RectF
import android.util.SparseArray
import app.capture.file.LocalFileUtils
import app.res.ResourceStatus
import app.thermal.offline.OfflineRepositoryImpl
import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OlmtLib
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart
import testsupport.SameThreadRx
import java.io.File

/**
 * The offline analysis's jobs through its view model (the screen, OffLineFragment, joins the build
 * with app.viewmodel.ViewModelFactory), on a picture made by the picture library.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineViewModelTest {
    private val w = OfflinePictureFixture.W
    private val h = OfflinePictureFixture.H

    @get:Rule
    val sameThread = SameThreadRx()

    /** The app started to its main menu, and the picture opened as the album's edit button opens it. */
    private fun open(remark: String? = null): OfflineViewModel {
        // The app must reach its main menu before the view model is built on the app object.
        AppStart.toMainMenu()
        // where a capture puts the picture and its thumbnail
        val name = "IMG_20240101120000000_1"
        LocalFileUtils.getThumbnailFilePath(name, true)
        val file = OfflinePictureFixture.write(File(LocalFileUtils.getRawFilePath(name, true)!!), remark)
        val app = AppStart.app()
        val model = OfflineViewModel(app, OfflineRepositoryImpl())
        // The fixture frame is 64 x 48, so this display size scales every cell by 10 in each
        // direction.
        model.setDisplayWidth(640)
        model.setDisplayHeight(480)
        // setFilePath takes only the file name, while the observable filePath gets the full path;
        // both are set before loadPicture.
        model.setFilePath(file.name)
        model.filePath.set(file.path)
        model.loadPicture()
        return model
    }

    @Test
    fun openingAPictureDecodesItAndGivesTheTemperaturesAndTheThermalImage() {
        val model = open()

        assertEquals(ResourceStatus.SUCCESS, model.olmtOutputLiveData.value!!.content.status)
        assertEquals("SN0123456789", model.picInfo!!.deviceInfo.devSerialno)
        assertEquals(w, model.firstTimeInitThermalImage.width)
        // The matrix is row-major: cell (10, 7) is at 7 * 64 + 10 = 458.
        assertEquals(OfflinePictureFixture.celsius(10, 7), model.temperatureMatrix[7 * w + 10], 0.01f)
        assertEquals(OfflinePictureFixture.celsius(w - 1, h - 1), model.highPoint.temperature, 0.01f)
        assertEquals(OfflinePictureFixture.celsius(0, 0), model.lowPoint.temperature, 0.01f)
        assertTrue(model.highPoint.isValid())
    }

    @Test
    fun measurementGivesPointAndBoxTemperatures() {
        val model = open()

        // cell (5, 4) of the 64 x 48 frame shown 640 x 480
        assertEquals(OfflinePictureFixture.celsius(5, 4), model.getTemperatureAt(ThermalPointPosition(55f, 45f)), 0.01f)
        // the box over cells 0..31 x 0..23
        val box = model.getBoxTemperature(0, 7, RectF(0f, 0f, 320f, 240f))!!
        // 320 / 10 = 32 and 240 / 10 = 24, so the box spans cells 0..31 by 0..23, with the hottest
        // at the far corner (31, 23).
        assertEquals(OfflinePictureFixture.celsius(31, 23), box.highTemp, 0.01f)
        assertEquals(OfflinePictureFixture.celsius(0, 0), box.lowTemp, 0.01f)
        val mean = (0 until 32).flatMap { x -> (0 until 24).map { y -> OfflinePictureFixture.celsius(x, y) } }.average()
        // alarmLimit must hold the mean of all 32 x 24 = 768 cells in the box.
        assertEquals(mean.toFloat(), box.alarmLimit, 0.01f)
    }

    @Test
    fun changedSettingsRerunTheProcessing() {
        val model = open()
        val first = model.firstTimeInitThermalImage.getPixel(0, 0)

        // black-hot palette, emissivity 0.5 against the 25 °C surroundings
        model.olmtInput!!.pseudoColorType = 1
        model.olmtInput!!.emissivity = 0.5f
        var bitmapShown = false
        // bitmapShown is checked straight after this call, so the callback must already have run
        // when runOlmtAsync returns under this test's rule.
        model.runOlmtAsync(true) { _, bitmap -> bitmapShown = bitmap.getPixel(0, 0) != first }

        assertTrue(bitmapShown)
        // The bottom-right cell is at (48 - 1) * 64 + 64 - 1 = 3071.
        val hot = model.temperatureMatrix[(h - 1) * w + w - 1]
        assertTrue(hot > OfflinePictureFixture.celsius(w - 1, h - 1) + 5)
    }

    @Test
    fun saveAsWritesANewPictureWithTheEdits() {
        val model = open()
        model.textRemark = "checked"
        model.olmtInput!!.pseudoColorType = 10
        val boxes = SparseArray<BoxRegion>().apply { put(1, BoxRegion(1, 0, RectF(64f, 48f, 320f, 240f))) }
        model.applyDisplayConfig(1, 0, 1, boxes, SparseArray())

        // false saves a new picture beside the opened one, and true overwrites it.
        model.saveImage(false, byteArrayOf(-1, -40, -1, -39))

        val result = model.exportVisibleResult.value!!.content
        assertEquals(ResourceStatus.SUCCESS, result.status)
        val saved = File(result.data!!.filePath)
        // A new picture, so its name must differ from the opened file's name.
        assertTrue(saved.exists() && saved.name != "IMG_20240101120000000_1.raw")
        val info = OfflinePicInfoV2()
        assertEquals(0, OlmtLib.getInstance().offlinePicDecomposeV2(saved.readBytes(), info))
        assertEquals("checked", String(info.textRemarkInfo.textFile))
        assertEquals(10, info.paletteMode.toInt())
        assertEquals(0, info.tempCtrlCfg.specialPointTemp.minPointParam.bShow.toInt())
        assertEquals(1, info.tempRuleCfgStatic.polygonRuleCnt)
        assertEquals(100, info.tempRuleCfgStatic.polygonRuleInfo[0].measureTempRegion.pos[0].x.toInt())
        assertNotEquals(0, info.rawData.rawDataLen)
    }

    @Test
    fun coverOverwritesThePictureUnderANewTimeStamp() {
        val model = open(remark = "old")
        val old = File(model.filePath.get()!!)
        model.textRemark = "new"
        model.applyDisplayConfig(1, 1, 1, SparseArray(), SparseArray())

        model.saveImage(true, byteArrayOf(-1, -40, -1, -39))

        assertEquals(ResourceStatus.SUCCESS, model.exportThermalResult.value!!.content.status)
        val saved = File(model.filePath.get()!!)
        assertTrue(!old.exists() && saved.exists() && saved.parent == old.parent)
        // Only the 17 timestamp digits change, e.g. IMG_20240101120000000_1.raw becomes IMG_ plus
        // 17 new digits plus _1.raw.
        assertTrue(saved.name.matches(Regex("IMG_\\d{17}_1\\.raw")) && saved.name != old.name)
        val info = OfflinePicInfoV2()
        assertEquals(0, OlmtLib.getInstance().offlinePicDecomposeV2(saved.readBytes(), info))
        assertEquals("new", String(info.textRemarkInfo.textFile))
    }

    @Test
    fun aCoverThePictureLibraryCannotBuildLeavesThePictureAsItWas() {
        val file = File(open(remark = "old").filePath.get()!!)
        val before = file.readBytes()
        // an empty picture info (no temperature settings, no raw data) is refused by the library
        val errors = OfflineRepositoryImpl()
            .replaceOfflineFile(file.name, file.path, OfflinePicInfoV2(), byteArrayOf(-1, -40, -1, -39))
            .test().errors()
        // The failure must arrive as exactly one error on the returned stream, with no exception
        // thrown from the call.
        assertEquals(1, errors.size)
        // The file's bytes are compared whole, so a failed overwrite must leave the original
        // untouched.
        assertArrayEquals(before, file.readBytes())
    }
}
