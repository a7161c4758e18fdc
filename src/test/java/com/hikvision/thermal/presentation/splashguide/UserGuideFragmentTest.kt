/*
 * Robolectric tests that drive the app through the splash and licence screens into the user guide,
 * then leave the guide by its two exits and check that navigation lands on the main menu. Both
 * tests need the same AppStart sequence in the same order: launch, pass the splash, then agree the
 * licence. The first test also checks that the guide's media players have ended and that
 * SettingConfig's isSplashGuide flag is true.
 */
package com.hikvision.thermal.presentation.splashguide

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserGuideFragmentTest {

    @Test
    fun threePagesTheJumpButtonLeadsToTheMainMenuAndTheGuideIsNotShownAgain() {
        val activity = AppStart.launch().get()
        AppStart.passSplash()
        AppStart.agreeLicence(activity)
        val pages = activity.findViewById<RecyclerView>(R.id.videoListRV)
        assertEquals(3, pages.adapter!!.itemCount)
        AppStart.savePng(activity.window.decorView, "user-guide.png")
        // The players are captured from the page holders before the click, while the pages are
        // still on screen, so their state can be checked after the guide is left.
        val players = (0 until pages.childCount).map { (pages.getChildViewHolder(pages.getChildAt(it)) as GuideAdapter.GuideViewHolder).mediaPlayer }

        activity.findViewById<Button>(R.id.jump).performClick()
        AppStart.idle()
        // leaving the guide releases its video players
        assertTrue(players.isNotEmpty() && players.all { shadowOf(it).state == ShadowMediaPlayer.State.END })

        assertEquals(R.id.mainFragment, AppStart.navController(activity).currentDestination?.id)
        assertTrue(SettingConfig.INSTANCE.isSplashGuide)
    }

    @Test
    fun theLastPagesStartButtonLeadsToTheMainMenu() {
        val activity = AppStart.launch().get()
        AppStart.passSplash()
        AppStart.agreeLicence(activity)
        val pages = activity.findViewById<RecyclerView>(R.id.videoListRV)
        // scrollToPosition only requests the scroll. Measuring and laying out at an exact 1080 by
        // 1920 makes the list bind page 2. Without it, findViewHolderForAdapterPosition(2) would
        // return null and the !! would throw.
        pages.scrollToPosition(2)
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 1920)
        AppStart.idle()
        AppStart.savePng(pages, "user-guide-last.png")

        pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.startRightNow).performClick()
        AppStart.idle()

        assertEquals(R.id.mainFragment, AppStart.navController(activity).currentDestination?.id)
    }
}
