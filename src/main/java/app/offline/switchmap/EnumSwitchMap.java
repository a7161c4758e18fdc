/*
 * Translates enum ordinals to small positive case numbers, 1 to 3 for PresetActionType and 1 to 4
 * for ThermalMode, so a switch can branch on ints. Any constant not assigned here reads 0, the
 * default value in a new int array.
 */
package app.offline.switchmap;

import app.thermal.model.PresetActionType;
import app.thermal.model.ThermalMode;

public final class EnumSwitchMap {

    public static final int[] presetActionTypeMap;
    public static final int[] thermalModeMap;

    static {
        presetActionTypeMap = new int[PresetActionType.values().length];
        presetActionTypeMap[PresetActionType.ADD.ordinal()] = 1;
        presetActionTypeMap[PresetActionType.MODIFY.ordinal()] = 2;
        presetActionTypeMap[PresetActionType.DELETE.ordinal()] = 3;
        thermalModeMap = new int[ThermalMode.values().length];
        thermalModeMap[ThermalMode.MODE_THERMAL.ordinal()] = 1;
        thermalModeMap[ThermalMode.MODE_FUSE.ordinal()] = 2;
        thermalModeMap[ThermalMode.MODE_PIP.ordinal()] = 3;
        thermalModeMap[ThermalMode.MODE_VISIBLE_LIGHT.ordinal()] = 4;
    }
}
