package com.dalsabex.mobileutility;

/**
 * Heat Info
 */
public class HeatInfo {
    /**
     * Value
     */
    private int value;

    /**
     * Gets value.
     */
    public int getValue() {
        // No setter exists, so this value only changes if written through native code or
        // reflection.
        return value;
    }
}
