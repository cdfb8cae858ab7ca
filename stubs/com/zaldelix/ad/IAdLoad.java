// Stand-in for the ad SDK wrapper (com.zaldelix.ad): a plain ad network that loads placeholder ads, with no network.
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loads answer on the main thread, posted after the call. A test sets {@link #failLoads} to make
 * every load report an error.
 */
public class IAdLoad {
    /** Error code given to {@link AdListener#onError} when a load fails. */
    private static final int ERROR_NO_AD = 1;

    /** Set by a test: every load then reports onError. */
    public static volatile boolean failLoads = false;

    /** Native ad handed over with the size it was asked for. */
    public interface AdListener {
        void onSuccess(IApp app, View view, ViewGroup.LayoutParams layoutParams);

        void onClick(IApp app);

        void onError(int code, String message, IApp app);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    private IAdLoad() {
    }

    public void loadSplash(AdLoadListener listener, Activity activity) {
        deliver(listener, () -> new Ad.Splash(activity));
    }

    public void loadIncentive(AdLoadListener listener, Activity activity) {
        deliver(listener, () -> new Ad.Incentive(activity));
    }

    public void loadNative(AdLoadListener listener, Activity activity, int widthDp, int heightDp) {
        deliver(listener, () -> new Ad.Native(activity, widthDp, heightDp));
    }

    public void loadNative(AdListener listener, Activity activity, int widthDp, int heightDp) {
        main.post(() -> {
            if (failLoads) {
                listener.onError(ERROR_NO_AD, "no ad", null);
                return;
            }
            Ad.Native ad = new Ad.Native(activity, widthDp, heightDp);
            ad.bind(() -> listener.onClick(ad), null);
            listener.onSuccess(ad, ad.getRootView(), ad.getRootView().getLayoutParams());
        });
    }

    private interface Maker {
        Ad make();
    }

    private void deliver(AdLoadListener listener, Maker maker) {
        main.post(() -> {
            if (failLoads) {
                listener.onError();
            } else {
                listener.onSuccess(maker.make());
            }
        });
    }

    /** The placeholder network needs none of the app's settings. */
    public static class Builder {
        public Builder setContent(Context context) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public IAdLoad build() {
            return new IAdLoad();
        }
    }
}
