/*
 * Handles the device-info result. On success it rebuilds the temperature boxes from the device's
 * presets, shows the device's pseudo-color and thermal mode in the controls, and toggles live
 * play. On failure it dismisses the status dialog. If login had not already succeeded, it clears
 * livePlaying and shows a toast chosen by the exception type. All state it touches lives on the
 * OnlineReFragment passed in: frameInfoMap, fragmentState, livePlaying and views looked up with
 * requireView, so events must arrive only while the fragment's view exists. frameInfoMap is keyed
 * by the id that addBox returns, which ties each box on screen to its preset.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import androidx.lifecycle.Observer
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import app.error.ErrorCodeDetailException
import app.error.ErrorCodeException
import app.error.ErrorCodeInfoException
import app.error.ErrorCodeMessageException
import app.error.ErrorCodeReasonException
import app.error.ErrorCodeStatusException
import app.error.ThermalOfflineOLMTException
import app.error.getNetSdkErrorString
import app.ui.ids.ErrorToast
import widget.util.fragmentDpToPx
import widget.util.showToastRes
import app.log.Logger
import app.databinding.ResourceIds
import app.resources3.StringResources
import app.resizebox.BoxItem
import format.util.getFailureHint
import format.util.intToString
import app.thermal.model.PseudoColor2
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryDevice
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * 从 SDK 获取设备信息后更新 UI / Updates UI after receiving device info.
 */
class AllDeviceInfoObserver(private val fragment: OnlineReFragment) :
    Observer<Event<Resource<ThermometryDevice>>> {
    /**
     * The body runs only when contentIfNotHandled returns a resource. A null return skips
     * everything, including the observer removal at the end.
     */
    override fun onChanged(event: Event<Resource<ThermometryDevice>>) {
        event?.contentIfNotHandled?.let { resource ->
            Logger.d("OnlineViewModel", "getAllDeviceInfo allDeviceInfoObserver")
            // Any other status goes to the else branch, and only ERROR there leads to a toast.
            if (resource.status == ResourceStatus.SUCCESS) {
                if (resource.status == ResourceStatus.SUCCESS) {
                    // A SUCCESS with null data skips the rebuild but still reaches toggleLivePlay
                    // below.
                    resource.data?.let { device ->
                        fragment.frameInfoMap.clear()
                        fragment.requireView()
                            .findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                            .apply {
                                // The old boxes are removed first, so each success replaces the
                                // previous preset boxes instead of adding to them.
                                removeAllBoxes()
                                // The fragment keeps the latest device as fragmentState.
                                fragment.fragmentState = device
                                fragment.requireView()
                                    .findViewById<SecondMenuContainer>(ResourceIds.secondMenu)
                                    .setActionStatusByDevice(device)
                                // Each preset gets one box. The preset is marked enabled, its box
                                // is built from elements 0 and 2 of thermalRange, and the id
                                // returned by addBox becomes its frameInfoMap key. thermalRange
                                // must hold at least three entries for the index 2 read.
                                device.presetInfoArray.forEach { presetInfo ->
                                    presetInfo.isEnable = true
                                    val rectangleBox = fragment.createRectangleBox(
                                        presetInfo.thermalRange[0],
                                        presetInfo.thermalRange[2]
                                    )

                                    // Every box gets the same item: 60 dp and 25 dp converted to
                                    // pixels for this fragment, the Delete string, and true for
                                    // both flags, whatever the preset.
                                    val boxItem = BoxItem(
                                        fragment.fragmentDpToPx(60),
                                        fragment.fragmentDpToPx(25),
                                        fragment.resources.getString(StringResources.Delete),
                                        true,
                                        enabled = true
                                    )
                                    val boxId = addBox(rectangleBox, boxItem)
                                    fragment.frameInfoMap[boxId] = presetInfo
                                }
                                // All boxes start hidden. frameInfoMap.size counts the distinct
                                // ids addBox returned, one per preset when ids are unique, so
                                // three presets pass 3 to the icon update.
                                setAllBoxVisibility(false)
                                fragment.requireView().findViewById<SecondMenuContainer>(ResourceIds.secondMenu)
                                    .updateBoxTemperatureIcon(fragment.frameInfoMap.size)
                            }

                        // The device's pseudo-color is mapped to its palette view, which is handed
                        // to selectPseudoAction. A value with no branch leaves the current
                        // selection as it is.
                        val pseudoColorType = device.pseudoColor
                        when (pseudoColorType) {
                            PseudoColor2.HotWhite -> {//白热
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.hotWhite))
                            }

                            PseudoColor2.HotBlack -> {//黑热
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.hotBlack))
                            }

                            PseudoColor2.Fuse1 -> {//熔炬1
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.fuse1))
                            }

                            PseudoColor2.Rainbow -> {//彩虹
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.rainbow))
                            }

                            PseudoColor2.Fuse2 -> {//熔炬2
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.fuse2))
                            }

                            PseudoColor2.IronRed1 -> {//铁红1
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.ironRed1))
                            }

                            PseudoColor2.IronRed2 -> {//铁红2
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.ironRed2))
                            }

                            PseudoColor2.Puce -> {//紫褐
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.puce))
                            }

                            PseudoColor2.Color1 -> {//彩色1
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.color1))
                            }

                            PseudoColor2.Color2 -> {//彩色2
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.color2))
                            }

                            PseudoColor2.IceFire -> {// 冰火
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.iceFire))
                            }

                            PseudoColor2.Rain -> {//雨
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.rain))
                            }

                            PseudoColor2.HotRed -> {//热红
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.hotRed))
                            }

                            PseudoColor2.HotGreen -> {//热绿
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.hotGreen))
                            }

                            PseudoColor2.DeepBlue -> {//深蓝
                                fragment.selectPseudoAction(fragment.requireView()
                                    .findViewById(ResourceIds.deepBlue))
                            }

                            else -> {}
                        }
                        // The thermal mode goes to the second menu. The pseudo-color button is
                        // disabled only in MODE_VISIBLE_LIGHT, and every other mode enables it.
                        fragment.requireView().findViewById<SecondMenuContainer>(ResourceIds.secondMenu)
                            .setThermalMode(device.thermalMode)
                        fragment.requireView().findViewById<ImageView>(ResourceIds.pseudoBtn).apply {
                            isEnabled = device.thermalMode != ThermalMode.MODE_VISIBLE_LIGHT
                        }
                    }
                }
                // This runs for every SUCCESS, whether or not data was present.
                fragment.toggleLivePlay()
            } else {
                // If the login result already holds SUCCESS, a failed device-info request is
                // handled like a success for playback: the dialog closes, live play toggles, and
                // no toast is shown.
                val loginState = fragment.onlineViewModel.loginResult.value
                    ?.content?.state
                if (loginState == ResourceStatus.SUCCESS) {
                    fragment.statusDialog.dismiss()
                    fragment.toggleLivePlay()
                } else {
                    // Here the login result has no value or a non-success state. The dialog closes
                    // and livePlaying is cleared before any message.
                    Logger.d("OnlineFragmentRe", "getAllDeviceInfos is failed")
                    fragment.statusDialog.dismiss()
                    fragment.livePlaying = false

                    // The context can be null. In that case the Info, OLMT and timeout branches
                    // show nothing.
                    val context = fragment.context

                    // Failure statuses other than ERROR end here without a toast.
                    if (resource.status == ResourceStatus.ERROR) {
                        // Branches are tested from top to bottom and the first type match wins. An
                        // exception matching several listed types gets the earliest branch's
                        // message, so the ErrorCodeException code check is reached only when no
                        // earlier type matched.
                        when (val exception = resource.exception) {
                            is ErrorCodeStatusException ->
                                ErrorToast.getInstance()
                                    .show(
                                        getNetSdkErrorString(
                                            context!!,
                                            exception.code
                                        )
                                    )

                            // 此类错误不提示 / No toast for this error type.
                            is ErrorCodeDetailException -> {}

                            is ErrorCodeMessageException ->
                                ErrorToast.getInstance().show(exception.message)

                            is ErrorCodeReasonException ->
                                ErrorToast.getInstance().showResource(StringResources.OperationFailed)

                            is ErrorCodeInfoException ->
                                if (context != null) ErrorToast.getInstance()
                                    .show(context.getFailureHint(exception.code))

                            is ThermalOfflineOLMTException ->
                                if (context != null) ErrorToast.getInstance()
                                    .show(context.intToString(exception.errorCode))

                            is TimeoutException ->
                                if (context != null) {
                                    // This branch uses the context's toast helper instead of
                                    // ErrorToast.
                                    context.showToastRes(StringResources.RequestTimeOut)
                                }

                            is SocketException ->
                                ErrorToast.getInstance()
                                    .showResource(StringResources.TheNetworkCannotBeConnected)

                            is SocketTimeoutException ->
                                ErrorToast.getInstance().showResource(StringResources.RequestTimeOut)

                            is ErrorCodeException -> when (exception.code) {
                                // Codes 29 and 31 share one message. Every other code falls back
                                // to FailedToEnableVoiceTalk.
                                29, 31 ->
                                    ErrorToast.getInstance()
                                        .showResource(StringResources.TwowayAudiFGwmohja)
                                else ->
                                    ErrorToast.getInstance()
                                        .showResource(StringResources.FailedToEnableVoiceTalk)
                            }

                            else -> {}
                        }
                    }
                }

            }
            // This runs after either branch, for every event whose content was returned.
            Logger.d("OnlineFragmentRe", "allDeviceInfoObserver is invoke")
            // removeObservers(fragment) detaches every observer the fragment registered on
            // thermometryResult. They get no further values until they are registered again.
            fragment.onlineViewModel.thermometryResult.removeObservers(fragment)
        }

    }
}
