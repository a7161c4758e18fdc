/*
 * Builds two tables that turn point-type ordinals into case numbers, one indexed by
 * ThermalPointType and one by RegionTempType. Both list the constants in the same order, high,
 * then low, then centre, numbered 1 to 3, and any constant not listed reads 0.
 */
package hik.business.yyrj.offlinethermal.presentation.offline;

import app.thermal.model.RegionTempType;

// Ordinal lookup tables for the switch statements over PointMarker and TemperaturePointType.
public final class OfflineLevelSwitchMap {
    /**
     * Because both tables share the 1 to 3 order, case 1 means High when read through this table
     * and HIGHEST when read through the TemperaturePointType table.
     */
    public static final int[] $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker = new int[ThermalPointType.values().length];
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType;

    static {
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker[ThermalPointType.High.ordinal()] = 1;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker[ThermalPointType.Low.ordinal()] = 2;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker[ThermalPointType.Center.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType = new int[RegionTempType.values().length];
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType[RegionTempType.HIGHEST.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType[RegionTempType.LOWEST.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType[RegionTempType.CENTER.ordinal()] = 3;
    }
}
