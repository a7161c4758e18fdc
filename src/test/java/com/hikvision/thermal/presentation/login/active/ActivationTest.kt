package com.hikvision.thermal.presentation.login.active

import app.res.ResourceStatus
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import com.hikvision.thermal.presentation.login.active.ActiveFragment.Companion.evaluatePasswordLevel
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel
import com.hikvision.thermal.presentation.searchandlogin.await
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ActivationTest {

    /**
     * Resets after each test so one test's activation never carries into the next.
     */
    @After
    fun resetCamera() = CameraFile.reset()

    /**
     * One repository on a single-thread executor serves every activation and login, so their
     * requests run one at a time in the order they are made.
     */
    private val repository = LoginRepository(Executors.newSingleThreadExecutor())

    /**
     * Builds a new view model for each attempt and waits on its live data until the state leaves
     * LOADING. Returns 0 on SUCCESS and the error code otherwise; it throws if a failure carries
     * no error.
     */
    private fun activate(bySerial: Boolean, password: String): Int? {
        val viewModel = LoginViewModel(repository)
        viewModel.serialActivation = bySerial
        viewModel.serialNo = "DS-2TP31B-3AUF20210415AAWRF12345678"
        viewModel.ip = "127.0.0.1"
        viewModel.passwordField.set(password)
        viewModel.triggerActivation(false)
        val result = viewModel.activeLiveData.await { it.content.state != ResourceStatus.LOADING }.content
        return if (result.state == ResourceStatus.SUCCESS) 0 else result.error!!.errorCode
    }

    /**
     * Returns only the final state of the login, SUCCESS or a failure, once it is no longer
     * LOADING.
     */
    private fun login(password: String) = repository
        .loginDevice(LoginInfoModel("127.0.0.1", 8000, "admin", password))
        .await { it.content.state != ResourceStatus.LOADING }.content.state

    @Test
    fun activationSetsThePasswordTheNextLoginUses() {
        AndroidKeyStoreStandIn.install()
        SettingConfig.getLazyInstance().init(RuntimeEnvironment.getApplication())
        // Marks the camera as not activated, so the first activation below is accepted.
        CameraFile.use("activated" to "false")
        assertEquals(0, activate(bySerial = true, password = "New1pass"))
        assertEquals(ResourceStatus.SUCCESS, login("New1pass"))
        // a second activation is refused by SADP (2021), by the SDK through the address (29)
        assertEquals(2021, activate(bySerial = true, password = "Other1pass"))
        assertEquals(29, activate(bySerial = false, password = "Other1pass"))

        // Puts the camera back to not activated so the address path can activate it again.
        CameraFile.use("activated" to "false")
        assertEquals(0, activate(bySerial = false, password = "Abcd!234"))
        assertEquals(ResourceStatus.SUCCESS, login("Abcd!234"))

        // the address sends the password's bytes: a non-ASCII one whole, one over 16 bytes refused (17)
        CameraFile.use("activated" to "false")
        // 18 characters, all ASCII, so 18 bytes. That is over 16, so the camera refuses it with 17
        // and stays unactivated for the next attempt.
        assertEquals(17, activate(bySerial = false, password = "Abcd!2345678901234"))
        // Eight characters, one of them outside ASCII. It is accepted whole, and login then works
        // with the same string.
        assertEquals(0, activate(bySerial = false, password = "P\u00e4ss!234"))
        assertEquals(ResourceStatus.SUCCESS, login("P\u00e4ss!234"))
    }

    @Test
    fun passwordStrengthCountsCharacterClasses() {
        assertEquals(0, "abcdefgh".evaluatePasswordLevel())
        assertEquals(1, "abcd1234".evaluatePasswordLevel())
        assertEquals(2, "abcdEFGH".evaluatePasswordLevel())
        assertEquals(2, "abcd!@#$".evaluatePasswordLevel())
        assertEquals(3, "abcD1234".evaluatePasswordLevel())
    }
}
