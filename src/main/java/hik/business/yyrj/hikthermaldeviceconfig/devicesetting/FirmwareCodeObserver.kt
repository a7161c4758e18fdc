/*
 * Handles the result of reading the device's firmware code and turns it into an online update-info
 * request. On success, the device's code and info are stored on the firmware view model. On error
 * code 23, a code is built from the device type and default language instead. Other errors close
 * the status dialog and show a toast, and loading shows the dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.ErrorType
import app.res.ResourceStatus
import app.res.AppState
import app.log.Logger
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeInfo
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeList
import hik.common.yyrj.businesscommon.deviceupdate.data.UpdateRequestModel
import widget.util.showFragmentToast

internal class FirmwareCodeObserver(private val fragment: HikThermalDeviceSettingFragment) : (DataResource<FirmwareCodeList>) -> Unit {

    override fun invoke(it: DataResource<FirmwareCodeList>) {
        onFirmwareCodeResult(it)
    }

    fun onFirmwareCodeResult(it: DataResource<FirmwareCodeList>) {
        when (it.state) {
            ResourceStatus.SUCCESS -> {
                // A success result without data or firmwareCodeInfo returns silently and leaves
                // the status dialog as it is.
                val firmwareCodeInfo = it.data?.firmwareCodeInfo ?: return
                val code = firmwareCodeInfo.code
                // Characters 32 to 39 of the code are taken as the language code, because the end
                // index is exclusive. A code shorter than 40 characters throws
                // StringIndexOutOfBoundsException.
                val firmwareCode = code.substring(32, 40)
                fragment.firmwareUpdateViewModel.currentDeviceLanguageCode = firmwareCode
                fragment.firmwareUpdateViewModel.firmwareCodeInfo = firmwareCodeInfo
                // Reads back the info object just stored so that the type description from
                // AppState is written onto that same object.
                fragment.firmwareUpdateViewModel.firmwareCodeInfo?.let { info -> info.devTypeName = AppState.deviceInfoEntry.deviceTypeDescription }
                fragment.deviceSettingViewModel.ipAddress.set(firmwareCodeInfo.version)
                Logger.info(fragment.TAG, "language: $firmwareCode")
                Logger.info(fragment.TAG, "getFirmcode info success")
                // The request carries the full code, not the eight-character slice, together with
                // the phone-language flag.
                val deviceUpdateRequest = UpdateRequestModel(code, fragment.updateInfoViewModel.isCurrentPhoneLanguageCN, "YOUR_APP_ID")
                fragment.updateInfoViewModel.getCurrentOnlineDeviceUpdateInfo(deviceUpdateRequest)
            }
            ResourceStatus.ERROR -> {
                // An error result without an error object returns here, and the status dialog
                // stays shown.
                val error = it.error ?: return
                when (error.type) {
                    ErrorType.OTHER -> {
                        fragment.statusDialog.dismiss()
                        fragment.showFragmentToast("xml formaterror")
                    }
                    else -> {
                        // Only error code 23 takes the fallback path. It uses the default
                        // language, shows buildVersion instead of a device-reported version, and
                        // still sends an update-info request.
                        if (error.errorCode == 23) {
                            fragment.firmwareUpdateViewModel.currentDeviceLanguageCode = fragment.firmwareUpdateViewModel.getDefaultLanguage(fragment.resources)
                            fragment.deviceSettingViewModel.ipAddress.set(AppState.deviceInfoEntry.buildVersion)
                            val code = fragment.firmwareUpdateViewModel.getFirmcodeFor(AppState.deviceInfoEntry.deviceTypeDescription, fragment.firmwareUpdateViewModel.currentDeviceLanguageCode)
                            // The constructed info mirrors what a successful read would have
                            // stored, so later steps find firmwareCodeInfo set on either path.
                            fragment.firmwareUpdateViewModel.firmwareCodeInfo = FirmwareCodeInfo(1, code, AppState.deviceInfoEntry.buildVersion, devTypeName = AppState.deviceInfoEntry.deviceTypeDescription)
                            Logger.info(fragment.TAG, "getFirmcode info failed")
                            val deviceUpdateRequest = UpdateRequestModel(code, fragment.updateInfoViewModel.isCurrentPhoneLanguageCN, "YOUR_APP_ID")
                            fragment.updateInfoViewModel.getCurrentOnlineDeviceUpdateInfo(deviceUpdateRequest)
                        } else {
                            fragment.statusDialog.dismiss()
                            fragment.showFragmentToast(fragment.getNetSdkErrorString(error.errorCode))
                        }
                    }
                }
            }
            ResourceStatus.LOADING -> {
                fragment.statusDialog.show()
            }
        }
    }
}
