// Stand-in for the Pangle ad SDK (which can't be had): placeholder ads, loaded and shown on the main thread.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
