package app.ads;

import com.zaldelix.camera.task.TaskConfig;

/**
 * The user's state as the launch sets it: member flag (kept in PayConfig's "vip" preference), organic install,
 * device id and the server's ad switches. The launch sets all of them again on every start.
 */
public class AppConfig2 {
    private static volatile boolean organic;
    private static volatile String deviceId = "";
    private static volatile boolean showSplash = true;
    private static volatile boolean showAd = true;
    private static volatile boolean showPay = true;
    private static volatile int maxTimes;

    public static void setMember(boolean member) {
        PayConfig.getInstance().setVip(member);
    }

    public static void setVipState(boolean vip) {
        setMember(vip);
    }

    public static boolean isVip() {
        return PayConfig.getInstance().isVip();
    }

    /** Member test, as the single-screen main and the Application ask it. */
    public static boolean getUId() {
        return isVip();
    }

    /** Member test, as the tabbed main asks it before the paywall. */
    public static boolean isGuideShown() {
        return isVip();
    }

    /** Member test, as the user centre and the guide ask it. */
    public static boolean isEnabled() {
        return isVip();
    }

    /** Sets whether the install is organic. */
    public static void setOrganic(boolean isOrganic) {
        organic = isOrganic;
    }

    /** Whether the install is organic (the "new"/nature user). */
    public static boolean isOrganic() {
        return organic;
    }

    /** Stores the device id. */
    public static void setDeviceId(String id) {
        deviceId = id == null ? "" : id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /** No ads for members, nor when the server has switched them off. */
    public static boolean isAdDisabled() {
        return isVip() || !showAd;
    }

    public static boolean shouldSkipAd() {
        return isAdDisabled();
    }

    public static void setShowSplash(boolean show) {
        showSplash = show;
    }

    public static void setShowAd(boolean show) {
        showAd = show;
    }

    public static void setShowPay(boolean show) {
        showPay = show;
    }

    public static void setMaxTimes(int times) {
        maxTimes = times;
    }

    public static String getAdIdMain() {
        return TaskConfig.AD_ID_MAIN;
    }

    public static String getChannelCode() {
        return TaskConfig.CHANNEL_CODE;
    }
}
