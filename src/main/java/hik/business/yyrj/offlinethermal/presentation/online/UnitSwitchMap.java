/*
 * Builds three tables over ThermometryUnitType and one over ThermalMode, each mapping a constant's
 * ordinal to a case number fixed by the order of the assignments below. The first two unit tables
 * share one numbering, while the third swaps Celsius and Fahrenheit. As a result, the same case
 * number can mean a different unit depending on which table is read.
 */
package hik.business.yyrj.offlinethermal.presentation.online;

import app.thermal.model.ThermalMode;
import app.thermal.model.ThermometryUnitType;

// Ordinal lookup tables for the switch statements over ThermometryUnitType and DisplayMode.
public final class UnitSwitchMap {
    /**
     * Celsius reads 1, Fahrenheit 2 and Kelvin 3. ThermometryUnitType$ below repeats this
     * numbering entry for entry but is a separate array, so a write to one leaves the other
     * unchanged.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType = new int[ThermometryUnitType.values().length];
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$;
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$$;
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$DisplayMode;

    static {
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType[ThermometryUnitType.ThermometryUnitTypeCelsius.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType[ThermometryUnitType.ThermometryUnitTypeFahrenheit.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType[ThermometryUnitType.ThermometryUnitTypeKelvin.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$ = new int[ThermometryUnitType.values().length];
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$[ThermometryUnitType.ThermometryUnitTypeCelsius.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$[ThermometryUnitType.ThermometryUnitTypeFahrenheit.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$[ThermometryUnitType.ThermometryUnitTypeKelvin.ordinal()] = 3;
        // Fahrenheit comes first here, reading 1, while Celsius reads 2 and Kelvin stays 3. So
        // case 1 through this table means Fahrenheit, not Celsius.
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$$ = new int[ThermometryUnitType.values().length];
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$$[ThermometryUnitType.ThermometryUnitTypeFahrenheit.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$$[ThermometryUnitType.ThermometryUnitTypeCelsius.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$ThermometryUnitType$$[ThermometryUnitType.ThermometryUnitTypeKelvin.ordinal()] = 3;
        // The 1 to 4 ThermalMode numbering matches OnlineSwitchMap's DisplayMode table, with
        // MODE_THERMAL as 1 and MODE_VISIBLE_LIGHT as 4.
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode = new int[ThermalMode.values().length];
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_THERMAL.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_FUSE.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_PIP.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_VISIBLE_LIGHT.ordinal()] = 4;
    }
}
