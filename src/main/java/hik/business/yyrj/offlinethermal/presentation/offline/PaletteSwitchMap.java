/*
 * Builds two ordinal lookup tables in one static initializer, one for fifteen listed PseudoColor2
 * constants and one for four TemperatureRuleType constants. Each entry holds a case number counted
 * from 1 in the order the lines assign it. Constants that are left out read 0.
 */
package hik.business.yyrj.offlinethermal.presentation.offline;

import app.thermal.model.PseudoColor2;
import app.thermal.model.TemperatureRuleType;

// Ordinal lookup tables for the switch statements over PaletteType and ThresholdMode.
public final class PaletteSwitchMap {
    /**
     * Sized from PseudoColor2.values().length. A palette constant added to the enum still indexes
     * in range, but its entry stays 0 until an assignment line is added below.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$PaletteType = new int[PseudoColor2.values().length];
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$ThresholdMode;

    static {
        // Numbers follow the assignment order, so HotWhite reads 1 and Fuse2 reads 5.
        // OnlineSwitchMap's PaletteType table uses the same 1 to 15 order.
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.HotWhite.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.HotBlack.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Fuse1.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Rainbow.ordinal()] = 4;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Fuse2.ordinal()] = 5;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.IronRed1.ordinal()] = 6;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.IronRed2.ordinal()] = 7;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Puce.ordinal()] = 8;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Color1.ordinal()] = 9;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Color2.ordinal()] = 10;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.IceFire.ordinal()] = 11;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.Rain.ordinal()] = 12;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.HotRed.ordinal()] = 13;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.HotGreen.ordinal()] = 14;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PseudoColor2.DeepBlue.ordinal()] = 15;
        // The second array is created only after the first is filled, so its size comes from
        // TemperatureRuleType.values() rather than from PaletteType.
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode = new int[TemperatureRuleType.values().length];
        // Four rule kinds are numbered here. A TemperatureRuleType constant without a line below
        // reads 0 and so matches no numbered case.
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[TemperatureRuleType.HIGH.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[TemperatureRuleType.LOW.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[TemperatureRuleType.RANGE.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[TemperatureRuleType.INSULATION.ordinal()] = 4;
    }
}
