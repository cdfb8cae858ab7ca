package com.zaldelix.taskad.pangle;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.loader.AdEventListener;
import ad.loader.AdSlot2;

/**
 * A loaded Pangle full-screen video; it plays over the activity it was loaded for, so show() ignores the container.
 */
public class PangleFullScreenAd implements AdSlot2 {
    private final Activity activity;
    private final TTFullScreenVideoAd ad;
    private final String codeId;

    public PangleFullScreenAd(Activity activity, TTFullScreenVideoAd ad, String codeId) {
        this.activity = activity;
        this.ad = ad;
        this.codeId = codeId;
    }

    @Override
    public String getTag() {
        return "full_screen";
    }

    @Override
    public String id() {
        return codeId;
    }

    @Override
    public void show(ViewGroup container, AdEventListener eventListener) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                eventListener.onSuccess();
            }

            @Override
            public void onAdClose() {
                eventListener.onClose();
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
