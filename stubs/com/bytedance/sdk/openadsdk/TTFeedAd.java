// Stand-in for the Pangle ad SDK (which can't be had): a placeholder express feed ad, rendered as a labelled view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTFeedAd {

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);

        void onRenderFail(View view, String message, int code);
    }

    private final Context context;
    private final AdSlot adSlot;
    private ExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Builds the ad view and reports it to the render listener. */
    public void render() {
        // Rendering always succeeds with a fixed grey labelled TextView and reports the requested
        // size as the rendered size; onRenderFail is never called, unlike the SDK, which renders
        // the downloaded creative and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            View view = getAdView();
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(),
                        adSlot.getExpressViewAcceptedHeight(), true);
            }
        });
    }

    public View getAdView() {
        if (adView == null) {
            TextView view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.DKGRAY);
            view.setBackgroundColor(Color.LTGRAY);
            adView = view;
        }
        return adView;
    }
}
