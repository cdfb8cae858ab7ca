// Stand-in for the ad SDK wrapper (com.zaldelix.ad): events of a shown rewarded ad.
package com.zaldelix.ad;

public interface IncentiveAdListener extends AdListener {
    /** The ad ran its full time: the reward is due. */
    void onIncentive();

    /** Closed before the reward; onClose follows. */
    default void onSkipped() {
    }
}
