// Stand-in for the Pangle ad SDK (which can't be had): placeholder ads, loaded and shown on the main thread.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    /** While true every load reports an error (no fill), for tests of the failure paths. */
    public static volatile boolean failLoads;

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
