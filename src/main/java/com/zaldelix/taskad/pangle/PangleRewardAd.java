package com.zaldelix.taskad.pangle;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import ad.loader.AdEventListener;
import ad.loader.AdSlot2;

/**
 * A loaded Pangle rewarded video. It plays full screen over the activity it was loaded for, so show()
 * ignores the container; a valid reward is reported with the ad's ecpm.
 */
public class PangleRewardAd implements AdSlot2 {
    private final TTRewardVideoAd ad;
    private final Activity activity;
    private final String codeId;

    public PangleRewardAd(TTRewardVideoAd ad, Activity activity, String codeId) {
        this.ad = ad;
        this.activity = activity;
        this.codeId = codeId;
    }

    @Override
    public String getTag() {
        return "reward";
    }

    @Override
    public String id() {
        return codeId;
    }

    @Override
    public void show(ViewGroup container, AdEventListener eventListener) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                eventListener.onSuccess();
            }

            @Override
            public void onAdClose() {
                eventListener.onClose();
            }

            @Override
            public void onVideoError() {
                eventListener.onError("video error");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (isRewardValid) {
                    eventListener.onReward(ecpm());
                }
            }
        });
        ad.showRewardVideoAd(activity);
    }

    private float ecpm() {
        Map<String, Object> info = ad.getMediaExtraInfo();
        Object price = info == null ? null : info.get("price");
        return price instanceof Number ? ((Number) price).floatValue() : 0f;
    }
}
