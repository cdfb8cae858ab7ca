/*
 * Holds app-wide settings: IDs, URLs, build flags and numeric limits, all static final constants.
 */
package com.zaldelix.clean;

/**
 * AppConstants
 * 系统常量类
 */

public final class AppConstants {
    /**
     * APP_ID goes to CrashReport.initCrashReport and AD_APP_ID to the ad loader builder, both in
     * Application.initSdks.
     */
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    public static final boolean DEBUG = false;
    public static final String BASE_URL = "https://service.example";
    public static final int MIN_CHANNEL = 0;
    public static final int MAX_RETRY = 3;
    public static final int VERSION_CODE = 10066;
    public static final String AD_APP_ID = "YOUR_AD_APP_ID";
    public static final String BUILD_TYPE = "release";
    public static final int TIMEOUT_SECONDS = 5;
    public static final int PAGE_SIZE = 12;
    public static final boolean IS_LOGGING = false;
    public static final String CHANNEL = "066";
    public static final String API_BASE_URL = "https://service.example/api/";
    public static final String APPLICATION_ID = "com.zaldelix.clean";
}
