/*
 * Holds one preset rule: presetIndex defaults to -1, presetType must be passed in, and each
 * instance gets its own empty thermalRange list.
 */
package app.thermal.model

data class ThermometryPresetInfo (
    var presetIndex: Int = -1,
    /**
     * 是否启用
     */
    var isEnable: Boolean = false,

    var presetType : ThermometryPresetInfoType,

    var presetInfoActionType: PresetActionType? = PresetActionType.MODIFY,

    var point: ThermalPoint? = null,

    var thermalRange: MutableList<ThermalPoint> = mutableListOf()
)
