/*
 * Logs into a device with the stored credentials, starts a firmware upgrade from a file, and
 * reports its course to observers as LiveData events. If login or the upgrade start fails, it
 * posts one ERROR event carrying the SDK's last error code and stops. Otherwise it stores the
 * upgrade handle on the owner so CloseUpgradeCallable closes this upgrade. It then polls once a
 * second while the SDK reports the upgrading state, posting LOADING events with progress and step.
 * When the state changes, it posts SUCCESS after a reboot request, or ERROR with the final state
 * code.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.lifecycle.MutableLiveData

import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.INT_PTR
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30

import app.res.DataResource
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResourceStatus

import hik.common.yyrj.businesscommon.entry.LoginInfoModel

import app.log.Logger

internal class UpgradeRunnable(
    private val owner: UpdateRepositoryImpl,
    private val loginInfo: LoginInfoModel,
    private val liveData: MutableLiveData<Event<DataResource<UpdateModel>>>,
    private val filePath: String,
) : Runnable {
    override fun run() {
        val deviceInfoV30 = NET_DVR_DEVICEINFO_V30()
        val userId = HCNetSDK.getInstance().NET_DVR_Login_V30(
            loginInfo.ipAddress, loginInfo.port, loginInfo.userName, loginInfo.psw, deviceInfoV30
        )
        // A negative user ID means login failed, so nothing else is attempted.
        if (userId < 0) {
            val error = ResourceError(
                ErrorType.SDK_INVOKE,
                HCNetSDK.getInstance().NET_DVR_GetLastError()
            )
            liveData.postValue(Event(DataResource(state = ResourceStatus.ERROR, data = null, error = error)))
            return
        }
        // The handle returned here keys every later state, progress and step query.
        val upgradeHandle = HCNetSDK.getInstance().NET_DVR_Upgrade(userId, filePath)
        if (upgradeHandle < 0) {
            val error = ResourceError(
                ErrorType.SDK_INVOKE,
                HCNetSDK.getInstance().NET_DVR_GetLastError()
            )
            liveData.postValue(Event(DataResource(state = ResourceStatus.ERROR, data = null, error = error)))
            return
        }
        // Set only after a successful start, so a failed start leaves the owner's previous handle
        // in place.
        owner.upgradeHandle = upgradeHandle
        // A single model is mutated and re-posted on every poll, so observers receive the same
        // instance each time.
        val updateModel = UpdateModel(
            false,
            0,
            UpdateStatus.NETSDK_UPGRADING,
            UpgradeStepStatus.UPDATE_STEAP_0,
            upgradeHandle
        )
        // Poll the upgrade state once a second while the device is still upgrading
        while (HCNetSDK.getInstance()
                .NET_DVR_GetUpgradeState(upgradeHandle) == UpdateStatus.NETSDK_UPGRADING.value
        ) {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            val upgradeProgress =
                HCNetSDK.getInstance().NET_DVR_GetUpgradeProgress(upgradeHandle)
            Logger.log("startUpgrade", "升级进度：$upgradeProgress")
            updateModel.updateProgress = upgradeProgress
            updateModel.updateStatus = UpdateStatus.NETSDK_UPGRADING
            val progress = INT_PTR()
            progress.iValue = upgradeProgress
            // The step query takes the progress wrapped in an INT_PTR.
            val upgradeStep =
                HCNetSDK.getInstance().NET_DVR_GetUpgradeStep(upgradeHandle, progress)
            // Only UPDATE_STEAP_2 is reported as itself; any other step code, including an error
            // value, is shown as UPDATE_STEAP_1.
            if (upgradeStep == UpgradeStepStatus.UPDATE_STEAP_2.value) {
                updateModel.upgradeStepStatus = UpgradeStepStatus.UPDATE_STEAP_2
            } else {
                updateModel.upgradeStepStatus = UpgradeStepStatus.UPDATE_STEAP_1
            }
            // postValue can be called from a worker thread, but posts that arrive before the main
            // thread runs collapse into the last one.
            liveData.postValue(Event(DataResource(state = ResourceStatus.LOADING, data = updateModel)))
        }
        updateModel.isFinished = true
        // The state is read again here, so it could differ from the value that ended the loop.
        val updateStatus =
            HCNetSDK.getInstance().NET_DVR_GetUpgradeState(upgradeHandle)
        if (updateStatus == UpdateStatus.NETSDK_UPGRADE_SUCCESS.value) {
            updateModel.updateStatus = UpdateStatus.NETSDK_UPGRADE_SUCCESS
            // The reboot result is not checked before SUCCESS is posted.
            HCNetSDK.getInstance().NET_DVR_RebootDVR(userId)
            liveData.postValue(Event(DataResource(state = ResourceStatus.SUCCESS, data = updateModel, error = null)))
        } else {
            updateModel.updateStatus = UpdateStatus.NETSDK_UPGRADE_FAIL
            val error =
                ResourceError(type = ErrorType.UPGRADE, errorCode = updateStatus)
            liveData.postValue(Event(DataResource(state = ResourceStatus.ERROR, data = null, error = error)))
        }
    }
}
