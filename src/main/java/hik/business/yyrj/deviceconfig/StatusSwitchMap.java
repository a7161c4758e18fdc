package hik.business.yyrj.deviceconfig;

import app.shared.common.core.Status;

// Ordinal-to-case tables for switch statements over Status.
public final class StatusSwitchMap {
    /**
     * Sized from Status.values() so every ordinal has a slot; unmapped constants read 0, the
     * no-case value.
     */
    public static final int[] statusSwitchMap = new int[Status.values().length];
    public static final int[] secondStatusSwitchMap;
    public static final int[] thirdStatusSwitchMap;

    static {
        // Case numbers start at 1 because 0 marks a Status with no case.
        statusSwitchMap[Status.SUCCESS.ordinal()] = 1;
        statusSwitchMap[Status.ERROR.ordinal()] = 2;
        statusSwitchMap[Status.LOADING.ordinal()] = 3;
        // The three tables hold the same values, each for a separate switch.
        secondStatusSwitchMap = new int[Status.values().length];
        secondStatusSwitchMap[Status.SUCCESS.ordinal()] = 1;
        secondStatusSwitchMap[Status.ERROR.ordinal()] = 2;
        secondStatusSwitchMap[Status.LOADING.ordinal()] = 3;
        thirdStatusSwitchMap = new int[Status.values().length];
        thirdStatusSwitchMap[Status.SUCCESS.ordinal()] = 1;
        thirdStatusSwitchMap[Status.ERROR.ordinal()] = 2;
        thirdStatusSwitchMap[Status.LOADING.ordinal()] = 3;
    }
}
