/*
 * Robolectric tests of ThermalRuler in a 1080 by 200 px activity. The first checks where the
 * thumbs land as the value and number ranges change. The second checks that a drag ended by
 * ACTION_CANCEL still reports its value through onValueChangeListener. Values map linearly onto
 * the 30 to 1050 px track.
 */
package hik.business.yyrj.offlinethermal.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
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
        // With the number range -20 to 320, 340 units span 1020 px, so each unit is 3 px. The left
        // value 65 sits at 30 + 85 × 3 = 285, and the right value 150 at 30 + 170 × 3 = 540.
        assertEquals(285f, ruler.leftThumbX, 0.01f)
        assertEquals(540f, ruler.rightThumbX, 0.01f)
    }

    @Test
    fun aDragThatTheParentCancelsStillReportsItsValues() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ruler = ThermalRuler(activity)
        activity.setContentView(ruler, ViewGroup.LayoutParams(1080, 200))
        ruler.setNumberRange(0, 100)
        ruler.setFloatRange(0f, 100f)
        AppStart.idle()
        var reported = 0f
        ruler.onValueChangeListener = { start, _ -> reported = start }
        val canvas = Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888))

        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30f, 100f, 0))
        // With both ranges 0 to 100, each unit is 10.2 px, so dragging the left thumb from 30 to
        // 540 sets it to (540 − 30) / 10.2 = 50.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 540f, 100f, 0))
        ruler.draw(canvas)
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 540f, 100f, 0))
        ruler.draw(canvas)
        assertEquals(50f, reported, 0.01f)
    }
}
