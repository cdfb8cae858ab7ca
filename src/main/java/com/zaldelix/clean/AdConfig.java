package com.zaldelix.clean;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.NativeAdListener;

/**
 * How the clean screens show a loaded native ad.
 */
public class AdConfig {

    /** Shows the ad in the container in place of what it holds; a failed ad hides the container, a closed one empties it. */
    public static void showCleanResultNative(Activity activity, Ad ad, ViewGroup container) {
        ad.show(new NativeAdListener() {
            @Override
            public void onSuccess(View view) {
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void onError() {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                container.removeAllViews();
            }
        });
    }
}
