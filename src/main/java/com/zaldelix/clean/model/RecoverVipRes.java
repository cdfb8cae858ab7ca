package com.zaldelix.clean.model;

/**
 * Result of a purchase restore; appUserInfo carries the user's settings when recoverStatus is true.
 */
public class RecoverVipRes {
    public boolean recoverStatus;
    public AppUserInfo appUserInfo;

    public static class AppUserInfo {
        public boolean showSplash;
        public boolean showAd;
        public boolean showPay;
        public int maxTimes;
    }
}
