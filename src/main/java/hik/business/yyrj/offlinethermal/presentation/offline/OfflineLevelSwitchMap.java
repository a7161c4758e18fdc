package hik.business.yyrj.offlinethermal.presentation.offline;

import common.thermal.sdk.core.model.TemperaturePointType;

// Ordinal lookup tables for the switch statements over PointMarker and TemperaturePointType.
public final class OfflineLevelSwitchMap {
    /**
     * PointMarker is indexed by ordinal, so reordering its constants is fine but case numbers must
     * keep matching the switch that reads this table.
     */
    public static final int[] $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker = new int[PointMarker.values().length];
    /**
     * Assigned inside the static block rather than inline; a blank final must be set exactly once
     * there.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType;

    static {
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker[PointMarker.High.ordinal()] = 1;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker[PointMarker.Low.ordinal()] = 2;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$offline$PointMarker[PointMarker.Center.ordinal()] = 3;
        // High, Low and Center take the same case numbers as HIGHEST, LOWEST and CENTER, so both
        // switches branch in parallel.
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType = new int[TemperaturePointType.values().length];
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType[TemperaturePointType.HIGHEST.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType[TemperaturePointType.LOWEST.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$TemperaturePointType[TemperaturePointType.CENTER.ordinal()] = 3;
    }
}
