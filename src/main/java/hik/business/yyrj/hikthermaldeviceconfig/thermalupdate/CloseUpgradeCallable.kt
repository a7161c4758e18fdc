package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import com.hikvision.netsdk.HCNetSDK

import app.res.ErrorType
import app.res.Error as ResourceError
import app.res.ResultWrapper

/**
 * Closes the upgrade handle that UpgradeRunnable stored on the shared owner.
 */
internal class CloseUpgradeCallable(private val owner: UpdateRepositoryImpl) : () -> ResultWrapper<Boolean?> {
    override fun invoke(): ResultWrapper<Boolean?> {
        // If no upgrade ran, owner.upgradeHandle holds whatever value it had before, and that value
        // is what gets closed.
        return if (HCNetSDK.getInstance().NET_DVR_CloseUpgradeHandle(owner.upgradeHandle)) {
            ResultWrapper(true)
        } else {
            ResultWrapper(
                ResourceError(
                    type = ErrorType.SDK_INVOKE,
                    errorCode = HCNetSDK.getInstance().NET_DVR_GetLastError()
                )
            )
        }
    }
}
