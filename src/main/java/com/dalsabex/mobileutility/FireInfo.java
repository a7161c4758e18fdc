package com.dalsabex.mobileutility;

/**
 * 火点信息
 */
public class FireInfo {
    /**
     *  数值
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
