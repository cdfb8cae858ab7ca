/*
 * Fixed settings for the analytics setup: ThinkingTracker reads the app id and server address to
 * create the SDK, and channel as a super property.
 */
package app.analytics.tracking;

public final class AnalyticsConstants {
    public static final String appPackage = "com.zaldelix.thinkinganalytics";
    public static final String appId = "YOUR_THINKINGDATA_APP_ID";
    public static final String serverUrl = "https://global-receiver-ta.thinkingdata.cn";
    // 分发的渠道
    public static final String channel = "test";
    public static final boolean debugMode = false;
    public static final String environment = "release";


}
