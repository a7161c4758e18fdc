/*
 * Value holder for a preset change: its kind, the affected presets keyed by integer, and a box
 * index that defaults to 0.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.thermal.model.ThermometryPresetInfo

class PresetChangeRequest(
        changePresetRequestTag: PresetChangeType,
        requestPresetInfosMap: HashMap<Int, ThermometryPresetInfo>,
        boxIndex: Int = 0
) {

    val changePresetRequestTag = changePresetRequestTag
    val requestPresetInfosMap = requestPresetInfosMap
    val boxIndex = boxIndex
}
