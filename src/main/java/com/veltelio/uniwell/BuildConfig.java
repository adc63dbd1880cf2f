package com.veltelio.uniwell;

/**
 * Build constants of the application (what the Android build generates as BuildConfig).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.veltelio.uniwell";
    public static final int VERSION_CODE = 195;
    public static final String VERSION_NAME = "3.11.1";

    private BuildConfig() {
    }
}
