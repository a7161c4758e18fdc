package hik.business.yyrj.offlinethermal.presentation.offline;

import common.thermal.sdk.core.model.PaletteType;
import common.thermal.sdk.core.model.ThresholdMode;

// Ordinal lookup tables for the switch statements over PaletteType and ThresholdMode.
public final class PaletteSwitchMap {
    /**
     * Fifteen palettes map to cases 1 to 15 in declaration order, for example HotWhite gives 1 and
     * DeepBlue gives 15; any palette added later reads 0 and takes the default branch.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$PaletteType = new int[PaletteType.values().length];
    /**
     * ThresholdMode has four cases, HIGH 1 to INSULATION 4; an unmapped mode reads 0.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$ThresholdMode;

    static {
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.HotWhite.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.HotBlack.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Fuse1.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Rainbow.ordinal()] = 4;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Fuse2.ordinal()] = 5;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.IronRed1.ordinal()] = 6;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.IronRed2.ordinal()] = 7;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Puce.ordinal()] = 8;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Color1.ordinal()] = 9;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Color2.ordinal()] = 10;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.IceFire.ordinal()] = 11;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.Rain.ordinal()] = 12;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.HotRed.ordinal()] = 13;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.HotGreen.ordinal()] = 14;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType[PaletteType.DeepBlue.ordinal()] = 15;
        // The second array is created only after the first is filled, so its size comes from
        // ThresholdMode.values() rather than from PaletteType.
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode = new int[ThresholdMode.values().length];
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[ThresholdMode.HIGH.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[ThresholdMode.LOW.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[ThresholdMode.RANGE.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$ThresholdMode[ThresholdMode.INSULATION.ordinal()] = 4;
    }
}
