/*
 * Logs in to the camera through HCNetSDK before each test and afterwards stops any talk and logs
 * out; the tests check that VoiceTalkManager starts and stops a session for a logged-in user and
 * refuses one after logout.
 */
package hik.business.yyrj.offlinethermal.presentation.online.voicetalk

import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Voice talk with the stand-in camera: the audio compression query, the SDK's voice session and the audio engine. */
@RunWith(RobolectricTestRunner::class)
class VoiceTalkManagerTest {
    /**
     * Stays -1 until login; the login result must be 0 or more.
     */
    private var userId = -1

    @Before
    fun login() {
        AppStart.toMainMenu()
        HCNetSDK.getInstance().NET_DVR_Init()
        userId = HCNetSDK.getInstance().NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "Abc12345", NET_DVR_DEVICEINFO_V30())
        assertTrue(userId >= 0)
    }

    @After
    fun logout() {
        // Talk is stopped before logout so no session is left on the user being logged out.
        VoiceTalkManager.getInstance().stop()
        HCNetSDK.getInstance().NET_DVR_Logout_V30(userId)
    }

    @Test
    fun talkStartsOnTheCameraAndStops() {
        val talk = VoiceTalkManager.getInstance()
        assertTrue(talk.start(userId, 1, 0))
        assertTrue(talk.isTalking)
        talk.stop()
        assertFalse(talk.isTalking)
    }

    @Test
    fun noTalkWithoutALogin() {
        // After logout the id no longer names a session, so start must fail and leave isTalking
        // false.
        HCNetSDK.getInstance().NET_DVR_Logout_V30(userId)
        assertFalse(VoiceTalkManager.getInstance().start(userId, 1, 0))
        assertFalse(VoiceTalkManager.getInstance().isTalking)
    }
}
