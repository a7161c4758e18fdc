/*
 * When the decoded picture result arrives, loads the thermal image and copies the picture's stored
 * settings into the function menu, from fusion mode and palette through emissivity, distance,
 * ambient temperature, alarm rule and limits, comment flag and contrast. The menu is fetched again
 * through the fragment's view cache for each setting. Contrast limits are picked per calibration
 * mode, and a pair of zeros falls back to the view model's low and high points before
 * setContrastMode receives them. Failures dismiss the status dialog and toast the exception.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import androidx.lifecycle.Observer
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import widget.util.showSweetTitleToast
import app.thermal.offline.core.R
import app.thermal.model.CalibrationMode
import app.thermal.model.TempRangeType
import com.dalsabex.thermallib.OlmtOutput

internal class PicInfoObserver<T>(private val fragment: OffLineFragment) : Observer<Event<Resource<OlmtOutput>>> {
    override fun onChanged(it: Event<Resource<OlmtOutput>>) {
        it?.contentIfNotHandled?.run {

            if (status == ResourceStatus.SUCCESS) {
                val fileInfo = fragment.viewModel.picInfo
                if (fileInfo != null) {
                    // procMode drives both the image load and the thermal mode the menu shows as
                    // selected, so the two stay in step.
                    fragment.loadThermalImage(fileInfo.dspFusionParams.tvfFusionParam.procMode)
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .selectThermalModeById(fileInfo.dspFusionParams.tvfFusionParam.procMode)
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .selectColorPalette(fileInfo.paletteMode.toInt())
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .uiEmissivity = (fileInfo.tempCtrlCfg.emissionRatio)
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .uiDistance = (fileInfo.tempCtrlCfg.specialPointTemp.distance)
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .uiTemperature = (fileInfo.tempCtrlCfg.enviroTemp)
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .alarmType = (fileInfo.tempCtrlCfg.colorInfo.colorType.toInt())
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .alramLowTemp = (fileInfo.tempCtrlCfg.colorInfo.lowTemperature.toFloat())
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .alarmHighTemp = (fileInfo.tempCtrlCfg.colorInfo.highTemperature.toFloat())
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .setCommentIconStatus(fileInfo.hasTextRemarkFlag.toInt() != 0)

                    // Maps the stored range index to the manual contrast bounds in whole degrees,
                    // e.g. NEGATIVE20_TO_1500 gives (-20, 1500); an index matching no case falls
                    // back to (-20, 150).
                    val range = when (fileInfo.tempCtrlCfg.tempRangeIdx) {
                        TempRangeType.NEGATIVE20_TO_150.code -> Pair(-20, 150)
                        TempRangeType.NEGATIVE20_TO_1500.code -> Pair(-20, 1500)
                        TempRangeType.POSITIVE0_TO_550.code -> Pair(-20, 550)
                        else -> Pair(-20, 150)
                    }
                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu).setManualContrastRange(range)

                    // In manual mode the low limit comes from the file, converted from its stored
                    // unit to Celsius; in any other mode it is the view model's current low-point
                    // temperature.
                    var fMinTemperature = if(fileInfo.agcParam.tempAgcMode.toInt() == CalibrationMode.Manual.code){
                        fragment.viewModel.convertToCelsius(fileInfo.tempCtrlCfg.tempUnit, fileInfo.agcParam.lowTemperature) }else{fragment.viewModel.lowPoint.temperature}
                    // Same choice for the high limit, using highPoint outside manual mode.
                    var fMaxTemperature = if(fileInfo.agcParam.tempAgcMode.toInt() == CalibrationMode.Manual.code){
                        fragment.viewModel.convertToCelsius(fileInfo.tempCtrlCfg.tempUnit, fileInfo.agcParam.highTemperature) }else{fragment.viewModel.highPoint.temperature}
                        (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                            .contrastManualLowTemp = (
                                if(fileInfo.agcParam.tempAgcMode.toInt() == CalibrationMode.Manual.code){
                                    // Outside manual mode the menu's manual low limit takes the
                                    // raw file value without unit conversion, unlike
                                    // fMinTemperature, which uses the low point.
                                    fragment.viewModel.convertToCelsius(fileInfo.tempCtrlCfg.tempUnit, fileInfo.agcParam.lowTemperature) }else{fileInfo.agcParam.lowTemperature} )
                        (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                            .contrastManualHighTemp = (
                                if(fileInfo.agcParam.tempAgcMode.toInt() == CalibrationMode.Manual.code){
                                    // Same rule for the manual high limit.
                                    fragment.viewModel.convertToCelsius(fileInfo.tempCtrlCfg.tempUnit, fileInfo.agcParam.highTemperature) }else{fileInfo.agcParam.highTemperature} )

                    // Both limits at exactly 0 are treated as unset and replaced by the view
                    // model's points, e.g. manual mode whose converted limits are both 0 passes
                    // the current low and high point temperatures to setContrastMode, with false
                    // as its last argument.
                    if(fMinTemperature==0f&&fMaxTemperature ==0f){
                        // 使用默认值 本地
                        fMinTemperature =  fragment.viewModel.lowPoint.temperature
                        fMaxTemperature =  fragment.viewModel.highPoint.temperature
                    }
                    // The menu's manual limits get the same zero-pair fallback, read back from the
                    // menu after the assignments above.
                    if ((fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu).contrastManualLowTemp==0f
                        &&(fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu).contrastManualHighTemp ==0f) {
                        (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                            .contrastManualLowTemp = (fragment.viewModel.lowPoint
                                .temperature)
                        (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                            .contrastManualHighTemp = (fragment.viewModel.highPoint
                                .temperature)
                        //重置 底部视图 低温
                    }

                    (fragment.findCachedViewById(R.id.functionMenu) as FunctionMenu)
                        .setContrastMode(
                              fileInfo.agcParam.tempAgcMode.toInt() ,
                            fMinTemperature,
                            fMaxTemperature,
                            false
                        )

                }

                // Runs on success even without picture info. The status dialog is dismissed on
                // both paths. The points are placed by the container's size, so they wait for the
                // layout that sized it to the picture.
                fragment.requireView().post {
                    fragment.updateFunctionMenuPointButtons()
                    fragment.drawPointsFromData()
                }
                // Runs before the posted drawing, since post only queues that work for a later
                // pass of the main loop.
                fragment.statusDialog.dismiss()

            } else {
                fragment.statusDialog.dismiss()
                fragment.showSweetTitleToast(exception.toString())
            }
        }
    }
}
