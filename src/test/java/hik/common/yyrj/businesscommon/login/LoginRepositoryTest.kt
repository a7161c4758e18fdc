package hik.common.yyrj.businesscommon.login

import android.content.Context
import app.res.ResourceStatus
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import com.hikvision.thermal.presentation.searchandlogin.CameraFile
import com.hikvision.thermal.presentation.searchandlogin.await
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository = LoginRepository(Executors.newSingleThreadExecutor())

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        SettingConfig.getLazyInstance().init(context)
    }

    private fun login(password: String) =
        repository.loginDevice(LoginInfoModel("127.0.0.1", 8000, "admin", password))
            .await { it.content.state != ResourceStatus.LOADING }.content

    @Test
    fun loginReadsTheCameraAndKeepsItsPasswordEncrypted() {
        CameraFile.use()
        val result = login("Abc12345")
        assertEquals(ResourceStatus.SUCCESS, result.state)
        val info = result.data!!
        assertEquals("DS-2TP31B-3AUF20210415AAWRF12345678", info.serialNo)
        assertEquals("DS-2TP31B-3AUF", info.deviceTypeAlias)
        assertEquals("V5.5.20 build 210415", info.buildVersion)
        assertEquals(2, info.channelNo)
        val saved = SettingConfig.getLazyInstance().loggedOnDevices.single()
        assertEquals("Abc12345", saved.password)
        val stored = context.getSharedPreferences("com.hikvison.commercialvision:settingConfig", Context.MODE_PRIVATE)
            .getString("loggedOn_devices", "")!!
        assertFalse(stored.contains("Abc12345"))
    }
}
