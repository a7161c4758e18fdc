/*
 * Holds one app-wide constant, a boxed debug switch fixed to false.
 */
package com.hikvision.thermal;

public final class AppFlags {

    public final static Boolean debugEnabled = false;
}
