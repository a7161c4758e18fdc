package com.hikvision.thermal;

/**
 * Build flags of the app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /** Baseline builds show the user guide and the startup images. */
    public static final boolean isBaseline = true;
}
