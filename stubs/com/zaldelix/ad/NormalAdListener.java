// Stand-in for the ad SDK wrapper (com.zaldelix.ad): events of a native ad placed through Ad.getRootView().
package com.zaldelix.ad;

public interface NormalAdListener {
    void onClick();

    void onClose();

    void onError();
}
