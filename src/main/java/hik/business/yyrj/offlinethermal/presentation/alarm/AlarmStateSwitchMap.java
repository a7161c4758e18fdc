/*
 * Maps ResourceStatus ordinals to case numbers: LOADING reads 1, SUCCESS 2 and ERROR 3, and any
 * constant not listed keeps 0.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm;

import app.res.ResourceStatus;

// Ordinal lookup table for the switch statement over Status.
public final class AlarmStateSwitchMap {
    /**
     * Sized from values() so every ordinal is in range.
     */
    public static final int[] $SwitchMap$common$base$data$model$Status = new int[ResourceStatus.values().length];

    static {
        $SwitchMap$common$base$data$model$Status[ResourceStatus.LOADING.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status[ResourceStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status[ResourceStatus.ERROR.ordinal()] = 3;
    }
}
