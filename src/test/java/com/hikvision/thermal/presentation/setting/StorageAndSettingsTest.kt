/*
 * Opens the settings screens of a started app and checks what they show and do, using files the
 * test writes into the app's folder. Tests reach settings through the main menu's navigation graph
 * and find views by walking the view tree. They wait for work on other threads with
 * SettingsScreens.waitFor, which runs the main looper and fails after 10 s.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.capture.file.LocalFileUtils
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.DispatchCenterActivity
import com.hikvision.thermal.presentation.setting.SettingsScreens.shown
import com.hikvision.thermal.presentation.setting.SettingsScreens.texts
import com.hikvision.thermal.presentation.setting.SettingsScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppStart
import testsupport.UpdateServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorageAndSettingsTest {
    /** Settings checks for updates; an empty update server keeps the check on this machine. */
    @get:Rule
    val updateServer = UpdateServer()

    /** The app's folder (LocalFileUtils.basePath), fixed when the app first used it. */
    private val base get() = File(LocalFileUtils.basePath)

    /** The main menu's graph leads to the settings screen. */
    private fun toSettings(): DispatchCenterActivity {
        // Navigates by the graph action instead of a tap, then runs the main looper so the
        // settings fragment is shown.
        val activity = AppStart.toMainMenu()
        AppStart.navController(activity).navigate(R.id.actionToSettingFragment)
        AppStart.idle()
        return activity
    }

    /**
     * A depth-first search that checks each view before its children and visits children in index
     * order, returning the first instance of type. For example, if the root is itself a
     * RelativeLayout, find(root, RelativeLayout::class.java) returns the root.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun settingsShowTheVersionAndKeepTheAutoLoginSwitch() {
        val activity = toSettings()
        val view = shown<SettingFragment>(activity).requireView()
        AppStart.savePng(activity.window.decorView, "settings.png")
        assertTrue(texts(view).contains(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName))

        // Reads the starting value so the check holds whichever way the setting began.
        val before = SettingConfig.INSTANCE.isAutoLogin
        find(view, SwitchCompat::class.java)!!.performClick()
        assertEquals(!before, SettingConfig.INSTANCE.isAutoLogin)
    }

    @Test
    fun clearTheCacheDeletesTheDownloadedFirmware() {
        File(base, "firmware").mkdirs()
        File(base, "firmware/update.dav").writeBytes(ByteArray(1000))
        val activity = toSettings()

        // The first RelativeLayout found in the settings view is taken as the clear-cache row.
        find(shown<SettingFragment>(activity).requireView(), RelativeLayout::class.java)!!.performClick()
        // Passes once the firmware folder is gone and the latest dialog is showing the completion
        // text. Because isShowing == true is tested first, getLatestDialog() is not null when its
        // window is read.
        waitFor { !File(base, "firmware").exists() && ShadowDialog.getLatestDialog()?.isShowing == true &&
            texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.CleanUpTheComplete)) }
    }

    @Test
    fun feedbackPageOpensFromSettings() {
        val activity = toSettings()
        findText(shown<SettingFragment>(activity).requireView(), activity.getString(R.string.TheProblemOfFeedback))!!.performClick()
        AppStart.idle()

        assertEquals(R.id.feedbackFragment, AppStart.navController(activity).currentDestination!!.id)
        assertTrue(texts(shown<FeedbackFragment>(activity).requireView()).contains(activity.getString(
            R.string.ThankYouForUsingThisSoftwareIfYouEncounterAnyProblemsYouCanOpenWeChatAndScanTheQrCodeBelowYourOpinionsWillHelpUsImproveOurProducts)))
    }

    /**
     * Matches only the whole text exactly; a TextView whose text merely contains the string does
     * not count.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun storageShowsTheSizeOfCapturesAndRecordsAndTheUsedSpace() {
        // 3 MiB of captures plus 1.5 MiB of records make 4,718,592 bytes, which the screen is
        // expected to show as 4.5MB.
        File(base, "capture/2026-12-14").mkdirs()
        File(base, "capture/2026-12-14/a.jpg").writeBytes(ByteArray(3 * 1024 * 1024))
        File(base, "record").mkdirs()
        File(base, "record/b.mp4").writeBytes(ByteArray(1024 * 1024 + 512 * 1024))
        val activity = toSettings()
        AppStart.navController(activity).navigate(R.id.actionToStorageFragment)
        AppStart.idle()

        val storage = shown<StorageFragment>(activity)
        waitFor { texts(storage.requireView()).contains("4.5MB") }
        // Used space is compared with the view model's own formatSize of total minus free space on
        // the external storage volume, so the test does not depend on its rounding.
        val volume = Environment.getExternalStorageDirectory()
        assertEquals(storage.viewModel.formatSize(volume.totalSpace - volume.freeSpace), storage.viewModel.usedSpaceText.get())
        assertFalse(storage.viewModel.messageData.value.isNullOrEmpty())
    }
}
