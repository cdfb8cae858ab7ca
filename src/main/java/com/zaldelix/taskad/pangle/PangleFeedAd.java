package com.zaldelix.taskad.pangle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.loader.AdEventListener;
import ad.loader.AdSlot2;

/**
 * A loaded Pangle express feed ad: rendered, then put into the container in place of what it held.
 */
public class PangleFeedAd implements AdSlot2 {
    private final Activity activity;
    private final TTFeedAd ad;
    private final String codeId;

    public PangleFeedAd(Activity activity, TTFeedAd ad, String codeId) {
        this.activity = activity;
        this.ad = ad;
        this.codeId = codeId;
    }

    @Override
    public String getTag() {
        return "feed";
    }

    @Override
    public String id() {
        return codeId;
    }

    @Override
    public void show(ViewGroup container, AdEventListener eventListener) {
        if (container == null || activity.isFinishing()) {
            eventListener.onError("no container");
            return;
        }
        ad.setExpressRenderListener(new TTFeedAd.ExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
                eventListener.onSuccess();
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                eventListener.onError(message);
            }
        });
        ad.render();
    }
}
