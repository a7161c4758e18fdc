package hik.business.yyrj.offlinethermal.presentation.online;

import common.base.data.model.Status;
import common.thermal.sdk.core.model.DisplayMode;
import common.thermal.sdk.core.model.OperationType;
import common.thermal.sdk.core.model.PaletteType;

// Ordinal lookup tables for the switch statements of the online screen.
public final class OnlineSwitchMap {
    /**
     * One table for each switch on the online screen; the values are case labels, not the enums'
     * own ordinals.
     */
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$DisplayMode = new int[DisplayMode.values().length];
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$PaletteType;
    public static final int[] $SwitchMap$common$base$data$model$Status;
    public static final int[] $SwitchMap$common$thermal$sdk$core$model$OperationType;
    public static final int[] $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction;
    public static final int[] $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent;

    static {
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[DisplayMode.MODE_THERMAL.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[DisplayMode.MODE_FUSE.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[DisplayMode.MODE_PIP.ordinal()] = 3;
        $SwitchMap$common$thermal$sdk$core$model$DisplayMode[DisplayMode.MODE_VISIBLE_LIGHT.ordinal()] = 4;
        $SwitchMap$common$thermal$sdk$core$model$PaletteType = new int[PaletteType.values().length];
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
        // Status here uses the SUCCESS-first order: SUCCESS 1, ERROR 2, LOADING 3.
        $SwitchMap$common$base$data$model$Status = new int[Status.values().length];
        $SwitchMap$common$base$data$model$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status[Status.LOADING.ordinal()] = 3;
        // OperationType and RegionAction share case numbers, ADD 1, MODIFY 2 and DELETE 3, so one
        // kind of action maps directly onto the other.
        $SwitchMap$common$thermal$sdk$core$model$OperationType = new int[OperationType.values().length];
        $SwitchMap$common$thermal$sdk$core$model$OperationType[OperationType.ADD.ordinal()] = 1;
        $SwitchMap$common$thermal$sdk$core$model$OperationType[OperationType.MODIFY.ordinal()] = 2;
        $SwitchMap$common$thermal$sdk$core$model$OperationType[OperationType.DELETE.ordinal()] = 3;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction = new int[RegionAction.values().length];
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction[RegionAction.ADD.ordinal()] = 1;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction[RegionAction.MODIFY.ordinal()] = 2;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RegionAction[RegionAction.DELETE.ordinal()] = 3;
        // Each of the seven stop reasons gets its own case, 1 to 7; a RecordStopEvent added later
        // reads 0 and takes the default branch.
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent = new int[RecordStopEvent.values().length];
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnBackPressed.ordinal()] = 1;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnGoToImageManagerFragment.ordinal()] = 2;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnFragmentPauseInvoke.ordinal()] = 3;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnModeSwitched.ordinal()] = 4;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnTimeLimitArrived.ordinal()] = 5;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnStopPressed.ordinal()] = 6;
        $SwitchMap$hik$business$yyrj$offlinethermal$presentation$online$RecordStopEvent[RecordStopEvent.OnNoSpace.ordinal()] = 7;
    }
}
