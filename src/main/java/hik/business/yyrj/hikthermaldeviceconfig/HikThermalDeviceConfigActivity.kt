/*
 * Hosts the thermal device settings screen. On creation it sets a data-bound layout and prepares
 * the FileDownloader library. It then reads the device name, type description, login info and
 * device type from the launching intent and hands them to a HikThermalDeviceSettingFragment placed
 * in the container view.
 */
package hik.business.yyrj.hikthermaldeviceconfig

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.res.LaunchActivity
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import hik.business.yyrj.hikthermaldeviceconfig.databinding.TestDownloadBinding
import hik.business.yyrj.hikthermaldeviceconfig.devicesetting.HikThermalDeviceSettingFragment
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

class HikThermalDeviceConfigActivity : LaunchActivity() {

    private val firmwareDownloadUrl: String = "http://firmware.example/device/84/8f/848f6854-aca3-11e7-9de8-000c29629af8/digicap.dav"
    private val appDownloadUrl: String = "http://cdn.llsapp.com/android/LLS-v4.0-595-20160908-143200.apk"
    private val firmwareSavePath: String = "/storage/emulated/0/thermal/firmware/848f6854aca311e79de8000c29629af8_digicap.zip"

    private var downloadListener: FileDownloadListener? = FirmwareDownloadListener()

    private fun initDownloader() {
        // FileDownloader must be set up with a context before any task is created. The application
        // context is passed, so the activity itself is not handed to the library.
        FileDownloader.setup(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vbActivity: TestDownloadBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_hik_thermal_device_config)
        vbActivity.lifecycleOwner = this
        initDownloader()
        val transaction = supportFragmentManager.beginTransaction()
        // Missing extras come back as null and are passed on unchanged to newInstance.
        val deviceName = intent.getStringExtra("device_name")
        val loginInfoModel = intent.getParcelableExtra<LoginInfoModel>("login_info")
        val deviceTypeDescription = intent.getStringExtra("deviceTypeDescription")
        val deviceType = intent.getParcelableExtra<ThermalDeviceType>("device_type")
        val fragment = HikThermalDeviceSettingFragment.newInstance(deviceName, deviceTypeDescription, loginInfoModel, deviceType)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier one and adding again would stack a second copy. The new
        // fragment is still built in both cases.
        if (savedInstanceState == null) transaction.add(IdResources.container, fragment)
        transaction.commit()

    }

    companion object

}
