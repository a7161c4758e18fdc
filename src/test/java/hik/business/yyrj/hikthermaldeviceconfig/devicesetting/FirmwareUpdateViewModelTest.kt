/*
 * Checks how the firmware update view model compares versions and checks packages. The test writes
 * a package file where a finished download would leave it, then passes catalogue entries to
 * onFirmwareCodeListResult against the device's current version and reads upgradeAvailable after
 * each one. A last entry offers a newer build whose MD5 does not match the file on disk. Both
 * startUpgrade and prepareLocalUpgrade must then return false and leave no file at the package
 * path.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.app.Application
import app.capture.file.LocalFileUtils
import hik.business.yyrj.hikthermaldeviceconfig.ViewModelFactory
import hik.common.yyrj.businesscommon.entry.LocalDeviceUpdateInfo
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val packageUrl = "http://127.0.0.1/device/84/8f/848f6854-aca3-11e7/digicap.dav"

    /** The package as a finished download leaves it in the firmware folder; its MD5 as the catalogue gives it. */
    private fun downloadedPackage(): String {
        // Writes 4096 bytes at the path built from the URL's package name with the true flag;
        // it.toByte() wraps, so the bytes run 0..127, -128..-1 and repeat, e.g. index 200 holds
        // -56. Returns the MD5 of that content as hex.
        val file = File(LocalFileUtils.getFirmwareFilePath(LocalFileUtils.buildPackageName(packageUrl)!!, true)!!)
        file.writeBytes(ByteArray(4096) { it.toByte() })
        return BigInteger(1, MessageDigest.getInstance("MD5").digest(file.readBytes())).toString(16)
    }

    private fun catalogueEntry(md5: String, version: String) =
        LocalDeviceUpdateInfo(md5, "DS-2TP31B", "fw-cn", "CN", "", packageUrl, version)

    @Test
    fun sameVersionWithAnOlderBuildOffersNoUpgradeAndABadPackageIsRefused() {
        val viewModel = ViewModelFactory.getInstance(app).create(FirmwareUpdateViewModel::class.java)
        // The device reports version V5.5.20 build 210415, so the entry at the next call has the
        // same version with an older build (210101) and must offer no upgrade.
        viewModel.firmwareCodeInfo = hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeInfo(1, "x", "V5.5.20 build 210415", devTypeName = "DS-2TP31B")
        viewModel.currentDeviceLanguageCode = "00000002"
        viewModel.onFirmwareCodeListResult(listOf(catalogueEntry(downloadedPackage(), "V5.5.20 build 210101")))
        assertFalse(viewModel.upgradeAvailable.get())
        // a newer minor version is newer than a two-digit patch, whatever its build
        viewModel.onFirmwareCodeListResult(listOf(catalogueEntry("0badc0de", "V5.6.0 build 210101")))
        assertTrue(viewModel.upgradeAvailable.get())

        // Same version as the device but a newer build (210501), so an upgrade is offered; its MD5
        // differs from the file still on disk from downloadedPackage, so both ways of starting the
        // upgrade must refuse.
        viewModel.onFirmwareCodeListResult(listOf(catalogueEntry("0badc0de", "V5.5.20 build 210501")))
        assertTrue(viewModel.upgradeAvailable.get())
        assertFalse(viewModel.startUpgrade(LoginInfoModel("127.0.0.1", 8000, "admin", "Abc12345")))
        assertFalse(viewModel.prepareLocalUpgrade())
        // Looked up with the false flag rather than the true one used for writing: after the
        // refusal nothing may be left at this path.
        assertFalse(File(LocalFileUtils.getFirmwareFilePath(LocalFileUtils.buildPackageName(packageUrl)!!, false)!!).exists())
    }
}
