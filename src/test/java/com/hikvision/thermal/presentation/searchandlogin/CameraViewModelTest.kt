package com.hikvision.thermal.presentation.searchandlogin

import android.app.Application
import app.res.ResourceStatus
import app.res.SettingConfig
import app.security.AndroidKeyStoreStandIn
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ThermalApp is not in the build yet
class CameraViewModelTest {

    @Test
    fun afterLoginTheCameraAbilityBecomesTheDeviceAbility() {
        AndroidKeyStoreStandIn.install()
        SettingConfig.getLazyInstance().init(RuntimeEnvironment.getApplication())
        CameraFile.use()
        val executor = Executors.newSingleThreadExecutor()
        val viewModel = CameraViewModel(LoginRepository(executor), DeviceAbilityRepoImpl(executor), SettingConfig.getLazyInstance())

        viewModel.setLoginInfo(LoginInfoModel("127.0.0.1", 8000, "admin", "Abc12345"))
        val login = viewModel.loginInfoLiveData.await { it.content.state != ResourceStatus.LOADING }.content
        viewModel.setChannelInfo(login.data!!)
        val params = viewModel.cameraParamsLiveData.await { it.content.state != ResourceStatus.LOADING }.content

        assertEquals(ResourceStatus.SUCCESS, params.state)
        val ability = viewModel.toDeviceAbility(params.data!!)
        assertEquals("0,1,2,3,9,19", ability.pseudoColor!!.range)
        assertEquals("thermal,fusion,PIP,Visible", ability.fuseMode)
        assertTrue(ability.isSupportManualControl)
        assertTrue(ability.isSupportLaser)
        assertEquals(3, ability.level)
    }
}
