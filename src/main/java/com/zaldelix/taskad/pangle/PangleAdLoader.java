/*
 * Requests ads from the ad SDK and hands each one back wrapped in this program's ad types. Calls
 * to load choose a rewarded-video request when no size is given, and an express feed request
 * otherwise. Each request is wrapped in a LoaderTask that the SDK listener reports to. A failed
 * request is re-issued through that task's retry until 15 seconds have passed since the task was
 * created, and then the error goes to the caller's listener. Delayed retries are posted through
 * one shared main-thread Handler.
 */
package com.zaldelix.taskad.pangle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.List;

import ad.loader.AdLoadListener2;
import ad.loader.AdRequester;
import ad.loader.AdSlot2;

public class PangleAdLoader implements AdRequester {
    /**
     * Delayed retries from every LoaderTask are posted here, so they run on the main looper
     * whatever thread reported the error.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public String getFullScreenCodeId(int index) {
        return "";
    }

    //全屏视频广告加载方法
    private void loadFullScreen(AdLoadListener2 callback, int index, Activity activity) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getFullScreenCodeId(index))
                .setAdCount(1) // 设置加载广告的数量
                .setOrientation(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("baidu","baidu reward custom data")
                                .setExtraObject("gdt","gdt reward custom data")
                                .setExtraObject("ks","ks reward custom data")
                                .setMuted(true) // 设置是否需要静音
                                .setBidNotify(true)// 设置是否需要使用新的价格回调
                                .setVolume(0.7f)
                                .build())
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (callback != null) {
                    callback.onSuccess(new PangleFullScreenAd(activity, ttFullScreenVideoAd, getFullScreenCodeId(index)));
                }
            }
        });
    }

    /**
     * A null size selects a rewarded video and any non-null size selects a feed ad. A new task is
     * built on every call, so each call gets its own 15-second retry window.
     */
    @Override
    public void load(AdLoadListener2 callback, int index, Size size, Activity activity) {
        if (size == null) {
            loadReward(new FullScreenLoader(callback, index, activity), index, activity);
        } else {
            loadFeed(new FeedLoader(callback, index, size, activity), index, size, activity);
        }
    }

    //--------------------------------------------------------------------------激励视频--------------------------------------------------------------------------
    public String getRewardCodeId(int index) {
        return "";
    }

    /**
     * Its retry issues a rewarded-video request with the same index and activity. Its size is
     * always null.
     */
    class FullScreenLoader extends LoaderTask {

        public FullScreenLoader(AdLoadListener2 adLoadListener, int index, Activity activity) {
            super(adLoadListener, index, null, activity);
        }

        /**
         * Passes this task as the listener, so the new request's errors and successes come back
         * through the same timing checks.
         */
        @Override
        protected void retry() {
            loadReward(this, index, activity);
        }
    }


    //激励视频广告加载方法
    private void loadReward(AdLoadListener2 callback, int index, Activity activity) {
        //step1:创建TTAdNative
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //step2:创建激励视频广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getRewardCodeId(index))
                .setAdCount(1) // 设置加载广告的数量
                .setOrientation(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder() // 设置穿山甲与第三方平台交互时需要的字段，为了优化失败率请尽量设置更多的字段
                                .setExtraObject("baidu","baidu reward custom data")
                                .setExtraObject("gdt","gdt reward custom data")
                                .setExtraObject("ks","ks reward custom data")
                                .setMuted(true) // 设置是否需要静音
                                .setBidNotify(true)// 设置是否需要使用新的价格回调
                                .setVolume(0.7f)
                                .build())
                .build();
        //step3:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Only the SDK's message reaches the listener, and the numeric error code is dropped.
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {

            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

            }

            // Success is reported only when the video is cached, so the caller gets an ad that can
            // play from local storage. Nothing is reported when the ad first loads.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                if (callback != null) {
                    callback.onSuccess(new PangleRewardAd(ttRewardVideoAd, activity, getRewardCodeId(index)));
                }
            }
        });
    }

    //--------------------------------------------------------------------------信息流--------------------------------------------------------------------------
    public int pxToDp(Context context, float pxValue) {
        // Density converts pixels to dp. A density of zero or less is treated as 1, which keeps
        // the division defined.
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1f;
        }
        // Adding 0.5 before the int cast rounds half up. For example, 1080 px at density 3.0 gives
        // 360 dp, and 1081 px at 2.75 gives 393.09 + 0.5, which becomes 393.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Sits between an SDK request and the caller's listener. Subclasses supply retry, and the
     * callback is used without a null check, so it must be non-null.
     */
    class LoaderTask implements AdLoadListener2 {
        int index;
        Size size;
        Activity activity;
        AdLoadListener2 callback;

        protected void retry() {
        }

        public LoaderTask(AdLoadListener2 callback, int index, Size size, Activity activity) {
            this.callback = callback;
            this.index = index;
            this.size = size;
            this.activity = activity;
        }

        /**
         * Field initializers run when the task is built, so the 15-second window starts at
         * construction. lastRetryTime also starts at that moment, so an error within 2 seconds of
         * creation is delayed.
         */
        long createTime = System.currentTimeMillis();
        long lastRetryTime = createTime;

        /**
         * The timestamp is set when the delayed runnable fires, not when it was posted, so the
         * 2-second spacing counts from the real request.
         */
        private void resetAndRetry() {
            lastRetryTime = System.currentTimeMillis();
            retry();
        }

        // 创建后 15 秒内失败则重试，两次请求之间至少间隔 2 秒
        @Override
        public final void onError(String message) {
            // Once more than 15000 ms have passed since creation, the error is final and no
            // further retry is scheduled.
            if (System.currentTimeMillis() - createTime > 15000) {
                callback.onError(message);
            } else if (System.currentTimeMillis() - lastRetryTime > 2000) {
                // More than 2000 ms have passed since the last request, so a retry goes out at
                // once.
                lastRetryTime = System.currentTimeMillis();
                retry();
            } else {
                // Waits out the rest of the 2-second gap. For example, if the last request was 500
                // ms ago, the retry runs 1500 ms later. Each error during the wait posts its own
                // runnable.
                mainHandler.postDelayed(this::resetAndRetry, 2000 - (System.currentTimeMillis() - lastRetryTime));
            }
        }

        /**
         * Passes the ad straight through, with no timing check on success.
         */
        @Override
        public final void onSuccess(AdSlot2 adSlot2) {
            callback.onSuccess(adSlot2);
        }
    }

    /**
     * Its retry issues a feed request with the stored size, index and activity.
     */
    class FeedLoader extends LoaderTask {

        public FeedLoader(AdLoadListener2 adLoadListener, int index, Size size, Activity activity) {
            super(adLoadListener, index, size, activity);
        }

        @Override
        protected void retry() {
            loadFeed(this, index, size, activity);
        }
    }

    /**
     * The size is given in pixels and converted to dp for the express view. Size must be non-null
     * here, because the width and height are read directly.
     */
    private void loadFeed(AdLoadListener2 callback, int index, Size size, Activity activity) {
        //step1:创建TTAdNative
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //step2:创建信息流广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getFeedCodeId(index))
                .setAdCount(1) // 设置加载广告的数量
                .setExpressViewAcceptedSize(pxToDp(activity, size.getWidth()), pxToDp(activity, size.getHeight())) // 设置广告视图纳入的尺寸，size参数请参考sdk具体api
                .setMediationAdSlot(
                        new MediationAdSlot.Builder() // 设置穿山甲与第三方平台交互时需要的字段，为了优化失败率请尽量设置更多的字段
                                .setMuted(true) // 设置是否需要静音
                                .setBidNotify(true)// 设置是否需要使用新的价格回调
                                .setVolume(0.7f)
                                .build())
                .build();

        //step3:开始请求广告,请求回调处理
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            // Errors go to the given listener, which is a FeedLoader when called from load, so
            // they trigger the retry timing.
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // An empty or null list is reported as an error, so it enters the same retry path
                // as a failed request.
                if (list == null || list.size() == 0) {
                    if (callback != null) {
                        callback.onError("ads i empty");
                    }
                    return;
                }
                if (callback != null) {

                    // Only the first ad is wrapped, matching the count of 1 set on the slot.
                    callback.onSuccess(new PangleFeedAd(activity, list.get(0), getFeedCodeId(index)));
                }
            }
        });
    }

    /**
     * The same id is used for the request slot and for the wrapped feed ad.
     */
    public String getFeedCodeId(int index) {
        return "";
    }

}
