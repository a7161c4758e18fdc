package com.hikvision.thermal;

/**
 * Build flags of the app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /**
     * Baseline builds show the user guide and the startup images. Both builds come from one tree:
     * the build picks one with -Dthermal.baseline=false (default: baseline), tests set this field.
     */
    public static boolean isBaseline = !"false".equals(System.getProperty("thermal.baseline"));
}
