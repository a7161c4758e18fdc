package hik.business.yyrj.offlinethermal.widget

import android.app.Activity
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

/** The offline contrast ruler: 18 ticks of 60 px on a 1080 px view, so the track runs from 30 to 1050. */
@RunWith(RobolectricTestRunner::class)
class ThermalRulerTest {

    @Test
    fun aRangeSetAfterLayoutMovesTheThumbs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ruler = ThermalRuler(activity)
        activity.setContentView(ruler, ViewGroup.LayoutParams(1080, 200))
        AppStart.idle()
        assertEquals(30f, ruler.leftThumbX, 0.01f)

        ruler.setFloatRange(65f, 150f)
        AppStart.idle()
        assertEquals(540f, ruler.leftThumbX, 0.01f)

        ruler.setNumberRange(-20, 320)
        AppStart.idle()
        assertEquals(285f, ruler.leftThumbX, 0.01f)
        assertEquals(540f, ruler.rightThumbX, 0.01f)
    }
}
