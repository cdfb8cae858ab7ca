// Stand-in for the ad SDK wrapper (com.zaldelix.ad): events of a shown full-window (splash) ad.
package com.zaldelix.ad;

public interface AdListener {
    void onSuccess();

    void onError();

    void onClick();

    void onClose();
}
