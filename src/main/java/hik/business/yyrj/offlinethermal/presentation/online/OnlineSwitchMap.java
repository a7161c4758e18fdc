/*
 * Builds six ordinal tables in one static initializer, covering display mode, palette, resource
 * status, preset operation, preset change and online screen events. Each table is sized from its
 * enum's values().length and numbers the listed constants from 1 in assignment order. A lookup of
 * table[value.ordinal()] therefore yields that case number, or 0 for any constant that is not
 * listed. PresetChangeType and OnlineEvent are named without imports, so they resolve to types in
 * this package.
 */
package hik.business.yyrj.offlinethermal.presentation.online;

import app.res.ResourceStatus;
import app.thermal.model.ThermalMode;
import app.thermal.model.PresetActionType;
import app.thermal.model.PseudoColor2;

// Ordinal lookup tables for the switch statements of the online screen.
public final class OnlineSwitchMap {
    /**
     * Uses the same 1 to 4 ThermalMode numbering as UnitSwitchMap's DisplayMode table, so case
     * numbers agree between the two classes.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$DisplayMode = new int[ThermalMode.values().length];
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$PaletteType;
    public static final int[] $SwitchMap$common$base$data$model$Status;
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$OperationType;
    public static final int[] $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction;
    public static final int[] $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent;

    static {
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_THERMAL.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_FUSE.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_PIP.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[ThermalMode.MODE_VISIBLE_LIGHT.ordinal()] = 4;
        // Same 1 to 15 palette numbering as PaletteSwitchMap; for example, Rainbow reads 4 in both
        // tables.
        $SwitchMap$common$thermal$sdk$core$model$PaletteType = new int[PseudoColor2.values().length];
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
        // SUCCESS reads 1, ERROR 2 and LOADING 3 here, whereas AlarmStateSwitchMap puts LOADING
        // first. So case 1 means SUCCESS in this table but LOADING in that one.
        $SwitchMap$common$base$data$model$Status = new int[ResourceStatus.values().length];
        $SwitchMap$common$base$data$model$Status[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status[ResourceStatus.LOADING.ordinal()] = 3;
        // PresetActionType here and PresetChangeType below are separate enums with the same ADD,
        // MODIFY and DELETE constant names. Each gets its own array, numbered 1 to 3 in that
        // order.
        $SwitchMap$common$thermal$sdk$core$model$OperationType = new int[PresetActionType.values().length];
        $SwitchMap$common$thermal$sdk$core$model$OperationType[PresetActionType.ADD.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$OperationType[PresetActionType.MODIFY.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$OperationType[PresetActionType.DELETE.ordinal()] = 3;
        // Indexed by PresetChangeType ordinals. Its ordinals come from a different enum than
        // PresetActionType's, so the two cannot share one array even though their numbers line up.
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction = new int[PresetChangeType.values().length];
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction[PresetChangeType.ADD.ordinal()] = 1;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction[PresetChangeType.MODIFY.ordinal()] = 2;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction[PresetChangeType.DELETE.ordinal()] = 3;
        // Seven OnlineEvent constants are numbered, from OnBackPressed as 1 to OnNoSpace as 7. Any
        // other OnlineEvent constant reads 0.
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent = new int[OnlineEvent.values().length];
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnBackPressed.ordinal()] = 1;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnGoToImageManagerFragment.ordinal()] = 2;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnFragmentPauseInvoke.ordinal()] = 3;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnModeSwitched.ordinal()] = 4;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnTimeLimitArrived.ordinal()] = 5;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnStopPressed.ordinal()] = 6;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[OnlineEvent.OnNoSpace.ordinal()] = 7;
    }
}
