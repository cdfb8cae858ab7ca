// Stand-in for the ad SDK wrapper (com.zaldelix.ad): result of a splash, rewarded or native ad load.
package com.zaldelix.ad;

public interface AdLoadListener {
    void onSuccess(Ad ad);

    void onError();
}
