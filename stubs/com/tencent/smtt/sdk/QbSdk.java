// Stand-in for the X5 browser engine's QbSdk: there is no X5 core here, so pages run in the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core always false here: the system WebView is in use */
        void onViewInitFinished(boolean isX5Core);
    }

    /** Answers on the main thread: core init done, X5 core not in use. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** Nothing to do: no core is ever downloaded here. */
    public static void setDownloadWithoutWifi(boolean enable) {
    }

    /** Nothing to do: the settings concern the X5 core's loader, which is absent. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
