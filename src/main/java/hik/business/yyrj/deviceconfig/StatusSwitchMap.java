/*
 * Holds three identical tables that map each ResourceStatus ordinal to a case number: SUCCESS 1,
 * ERROR 2, LOADING 3.
 */
package hik.business.yyrj.deviceconfig;

import app.res.ResourceStatus;

// Ordinal-to-case tables for switch statements over Status.
public final class StatusSwitchMap {
    /**
     * Each table is sized by values().length so every constant has a slot. Any constant not listed
     * below reads 0.
     */
    public static final int[] statusSwitchMap = new int[ResourceStatus.values().length];
    public static final int[] secondStatusSwitchMap;
    public static final int[] thirdStatusSwitchMap;

    static {
        // Indexing by ordinal() keeps SUCCESS at case 1 wherever it sits in the enum.
        statusSwitchMap[ResourceStatus.SUCCESS.ordinal()] = 1;
        statusSwitchMap[ResourceStatus.ERROR.ordinal()] = 2;
        statusSwitchMap[ResourceStatus.LOADING.ordinal()] = 3;
        // These final fields are created inside the static block, each exactly once, before being
        // filled.
        secondStatusSwitchMap = new int[ResourceStatus.values().length];
        secondStatusSwitchMap[ResourceStatus.SUCCESS.ordinal()] = 1;
        secondStatusSwitchMap[ResourceStatus.ERROR.ordinal()] = 2;
        secondStatusSwitchMap[ResourceStatus.LOADING.ordinal()] = 3;
        thirdStatusSwitchMap = new int[ResourceStatus.values().length];
        thirdStatusSwitchMap[ResourceStatus.SUCCESS.ordinal()] = 1;
        thirdStatusSwitchMap[ResourceStatus.ERROR.ordinal()] = 2;
        thirdStatusSwitchMap[ResourceStatus.LOADING.ordinal()] = 3;
    }
}
