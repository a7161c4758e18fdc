package hik.business.yyrj.offlinethermal.presentation.alarm;

import common.base.data.model.Status;

// Ordinal lookup table for the switch statement over Status.
public final class AlarmStateSwitchMap {
    /**
     * LOADING is case 1 here, unlike the SUCCESS-first Status tables elsewhere.
     */
    public static final int[] $SwitchMap$common$base$data$model$Status = new int[Status.values().length];

    static {
        $SwitchMap$common$base$data$model$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$common$base$data$model$Status[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$common$base$data$model$Status[Status.ERROR.ordinal()] = 3;
    }
}
