/*
 * Once an ad loads it is asked to show itself, and the view it returns replaces whatever the home
 * page's ad container held. Closing the ad empties the container, while errors and clicks change
 * nothing.
 */
package com.zaldelix.clean.ui.fragments;

import android.view.View;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;

/**
 * Puts the home page's native ad into its container once loaded, and takes it out when closed.
 */
class NativeAdLoadListener implements AdLoadListener {
    private final HomeFragment fragment;

    NativeAdLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Ad ad) {
        ad.show(new com.zaldelix.ad.NativeAdListener() {
            @Override
            public void onSuccess(View view) {
                // Clearing first keeps at most one ad view in the container when ads load again.
                fragment.adContainer.removeAllViews();
                fragment.adContainer.addView(view);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                fragment.adContainer.removeAllViews();
            }
        });
    }

    @Override
    public void onError() {
    }
}
