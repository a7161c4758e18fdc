package hik.business.yyrj.offlinethermal.presentation.offline

import android.app.Application
import app.res.ResourceStatus
import app.thermal.offline.OfflineRepositoryImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineViewModelTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun openingAPictureDecodesItAndGivesTheTemperaturesAndTheThermalImage() {
        val app = RuntimeEnvironment.getApplication()
        val file = OfflinePictureFixture.write(File(app.filesDir, "pic.raw"))
        val model = OfflineViewModel(app, OfflineRepositoryImpl())
        model.setDisplayWidth(640)
        model.setDisplayHeight(480)
        model.filePath.set(file.path)

        model.loadPicture()

        val result = model.olmtOutputLiveData.value!!.content
        assertEquals(ResourceStatus.SUCCESS, result.status)
        assertEquals("SN0123456789", model.picInfo!!.deviceInfo.devSerialno)
        val w = OfflinePictureFixture.W
        assertEquals(w, model.firstTimeInitThermalImage.width)
        assertEquals(OfflinePictureFixture.celsius(10, 7), model.temperatureMatrix[7 * w + 10], 0.01f)
        assertEquals(OfflinePictureFixture.celsius(w - 1, OfflinePictureFixture.H - 1), model.highPoint.temperature, 0.01f)
        assertEquals(OfflinePictureFixture.celsius(0, 0), model.lowPoint.temperature, 0.01f)
        // cell (5, 4) of the 64 x 48 frame shown 640 x 480 wide
        assertEquals(OfflinePictureFixture.celsius(5, 4), model.getTemperatureAt(ThermalPointPosition(55f, 45f)), 0.01f)
        assertTrue(model.highPoint.isValid())
    }
}
