/*
 * Holds eight int tables, each indexed by an enum constant's ordinal(), that turn ResourceStatus
 * or ErrorType values into small case numbers for switch statements. All eight are built once, in
 * the static initializer that runs when the class is first used. Each array is sized from
 * values().length, so every ordinal is a valid index. Any constant that is not assigned keeps
 * Java's default 0, which matches none of the case numbers set here.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting;

import app.res.ErrorType;
import app.res.ResourceStatus;

// Ordinal lookup tables for the switch statements over Status and SettingType.
public final class DeviceSettingSwitchMap
{
    /**
     * Indexed by ResourceStatus ordinal, with SUCCESS reading 1, ERROR 2 and LOADING 3. The
     * Status$, Status$$, Status$$$ and Status$$$$$ tables use this same numbering.
     */
    public static final int[] $SwitchMap$common$base$data$model$Status = new int[ResourceStatus.values().length];
    public static final int[] $SwitchMap$common$base$data$model$SettingType;
    public static final int[] $SwitchMap$common$base$data$model$Status$;
    public static final int[] $SwitchMap$common$base$data$model$Status$$;
    public static final int[] $SwitchMap$common$base$data$model$Status$$$;
    public static final int[] $SwitchMap$common$base$data$model$Status$$$$;
    public static final int[] $SwitchMap$common$base$data$model$SettingType$;
    public static final int[] $SwitchMap$common$base$data$model$Status$$$$$;

    static
    {
        $SwitchMap$common$base$data$model$Status[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status[ResourceStatus.LOADING.ordinal()] = 3;
        // Sized by ErrorType, but only OTHER is set, to 1. Every other ErrorType constant reads 0,
        // so a lookup here tells OTHER apart from everything else.
        $SwitchMap$common$base$data$model$SettingType = new int[ErrorType.values().length];
        $SwitchMap$common$base$data$model$SettingType[ErrorType.OTHER.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$ = new int[ResourceStatus.values().length];
        $SwitchMap$common$base$data$model$Status$[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status$[ResourceStatus.LOADING.ordinal()] = 3;
        $SwitchMap$common$base$data$model$Status$$ = new int[ResourceStatus.values().length];
        $SwitchMap$common$base$data$model$Status$$[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$$[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status$$[ResourceStatus.LOADING.ordinal()] = 3;
        $SwitchMap$common$base$data$model$Status$$$ = new int[ResourceStatus.values().length];
        $SwitchMap$common$base$data$model$Status$$$[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$$$[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status$$$[ResourceStatus.LOADING.ordinal()] = 3;
        // Unlike the other ResourceStatus tables, this one numbers LOADING first: LOADING reads 1,
        // SUCCESS 2 and ERROR 3. For example, case 1 read through this table means LOADING, but it
        // means SUCCESS through Status.
        $SwitchMap$common$base$data$model$Status$$$$ = new int[ResourceStatus.values().length];
        $SwitchMap$common$base$data$model$Status$$$$[ResourceStatus.LOADING.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$$$$[ResourceStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status$$$$[ResourceStatus.ERROR.ordinal()] = 3;
        // Also sized by ErrorType, but here only UPGRADE is set, to 1. OTHER and all remaining
        // ErrorType constants read 0 in this table.
        $SwitchMap$common$base$data$model$SettingType$ = new int[ErrorType.values().length];
        $SwitchMap$common$base$data$model$SettingType$[ErrorType.UPGRADE.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$$$$$ = new int[ResourceStatus.values().length];
        $SwitchMap$common$base$data$model$Status$$$$$[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status$$$$$[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status$$$$$[ResourceStatus.LOADING.ordinal()] = 3;
    }
}
