/*
 * Wraps an AdRequester so that every load and every ad event is handled on the main thread, with
 * an optional loading dialog and a tracking event when a shown ad reports success. load posts
 * dispatchLoad, which hands the wrapped loader a LoadingCallback. That callback shows and
 * dismisses the dialog and wraps each loaded slot in a TrackedAdSlot. TrackedAdSlot.show wraps the
 * caller's listener in a RewardCallback, which relays events through the shared mainHandler and
 * builds tracking params from the scene id via sceneNames. Whether the dialog is used depends only
 * on whether load received a size.
 */
package com.jalrabex.task.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.activities.RedPacketActivity;
import com.jalrabex.task.utils.TextHelper;

import java.util.HashMap;
import java.util.Map;

import ad.loader.AdLoadListener2;
import ad.loader.AdRequester;

/**
 * 自动打广告埋点
 */
public class AdProxy implements AdRequester {

    /**
     * The wrapped requester that actually loads ads; every load is delegated to it.
     */
    private AdRequester loader;

    /**
     * Main-looper handler shared by all inner callbacks, so listeners and dialogs always run on
     * the UI thread whatever thread the loader calls back on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdProxy(AdRequester loader){
        this.loader = loader;
    }

    /**
     * Scene id to sub-scene name for tracking; ids not put here (for example 8, 10, 11) return
     * null from get, so onSuccess sends no tracking event for them.
     */
    static SparseArray<String> sceneNames = new SparseArray<>();

    static {
        sceneNames.put(0, TextHelper.decode(""));
        sceneNames.put(1, TextHelper.decode(""));
        sceneNames.put(2, TextHelper.decode(""));
        sceneNames.put(3, TextHelper.decode(""));
        sceneNames.put(4, TextHelper.decode(""));
        sceneNames.put(5, "");
        sceneNames.put(6, "");
        sceneNames.put(7, "");
        sceneNames.put(9, TextHelper.decode(""));
        sceneNames.put(12, "");
        sceneNames.put(13, "");
        sceneNames.put(14, "");
        sceneNames.put(15, "");
        sceneNames.put(17, "");
        sceneNames.put(18, "");
        sceneNames.put(16, "");
        sceneNames.put(19, "");
    }

    /**
     * Decorator handed to the load listener: id and tag pass straight through, and only show is
     * intercepted to wrap the event listener.
     */
    private class TrackedAdSlot implements ad.loader.AdSlot2 {

        /**
         * 广告对象
         */
        ad.loader.AdSlot2 view;

        Activity activity;

        /**
         * Holds the negation of LoadingCallback's flag, so it is true here when load was given a
         * size.
         */
        boolean showLoading;

        int sceneId;

        private TrackedAdSlot(ad.loader.AdSlot2 adSlot, Activity activity, boolean showLoading, int sceneId) {
            this.view = adSlot;
            this.activity = activity;
            this.showLoading = showLoading;
            this.sceneId = sceneId;
        }

        /**
         * 广告ID
         *
         * @return 字符
         */
        @Override
        public String id() {
            return view.id();
        }

        /**
         * 显示
         */
        @Override
        public void show(ViewGroup container, ad.loader.AdEventListener listener) {
            // Passes itself as adView, so tracking reads id and tag through this decorator.
            view.show(container, new RewardCallback(listener, this, activity, showLoading, sceneId));
        }

        @Override
        public String getTag() {
            return view.getTag();
        }
    }

    /**
     * 转发事件
     */
    private class RewardCallback implements ad.loader.AdEventListener {
        ad.loader.AdEventListener listener;

        ad.loader.AdSlot2 adView;

        Activity activity;

        boolean showLoading;

        int sceneId;

        private RewardCallback(ad.loader.AdEventListener listener, ad.loader.AdSlot2 adView, Activity activity, boolean showLoading, int sceneId) {
            this.listener = listener;
            this.adView = adView;
            this.activity = activity;
            this.showLoading = showLoading;
            this.sceneId = sceneId;
        }

        /**
         * 回调产生错误事件
         *
         * @param message 错误描述
         */
        @Override
        public void onError(String message) {
            // Posting defers delivery to the main thread; the wrapped listener is looked up only
            // when the runnable runs.
            mainHandler.post(() -> forwardError(message));
        }

        private void forwardError(String message) {
            if (listener == null) {
                return;
            }
            this.listener.onError(message);
        }

        /**
         * 关闭事件
         */
        @Override
        public void onClose() {
            mainHandler.post(() -> forwardClose());
        }

        private void forwardClose() {
            if (listener == null) {
                return;
            }
            this.listener.onClose();
            // Clearing the listener after close turns any later posted error, success or reward
            // into a no-op.
            this.listener = null;
        }

        /**
         * 成功事件
         */
        @Override
        public void onSuccess() {
            mainHandler.post(() -> forwardSuccess());
            // Tracking runs immediately on the calling thread, separate from the posted forward;
            // an unmapped scene id yields null, which TextUtils.isEmpty treats as empty, so
            // nothing is posted.
            String key = sceneNames.get(sceneId);
            if(TextUtils.isEmpty(key)){
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("", adView.id());
            params.put("", showLoading ? "" : "");
            // 广告（广告位）属于哪个页面
            if (activity instanceof FistActivity || activity instanceof RedPacketActivity) {
                params.put("iaa_ad_scene_name", TextHelper.decode(""));
            } else {
                params.put("iaa_ad_scene_name", "");
            }
            params.put("", adView.getTag());
            // 子场景
            params.put("iaa_ad_subscene_name", key);
            // Sends the collected params through Manager's singleton.
            Manager.getInstance().post("", params);
        }

        private void forwardSuccess() {
            if (listener == null) {
                return;
            }
            this.listener.onSuccess();
        }

        /**
         * 奖励事件
         */
        @Override
        public void onReward(float amount) {
            mainHandler.post(() -> forwardReward(amount));
        }

        private void forwardReward(float amount) {
            if (listener == null){
                return;
            }
            listener.onReward(amount);
        }
    }

    private class LoadingCallback implements AdLoadListener2 {

        AdLoadListener2 listener;

        Activity activity;

        boolean showLoading;

        int sceneId;

        private Dialog dialog;

        private LoadingCallback(AdLoadListener2 listener, Activity activity, boolean showLoading, int sceneId) {
            this.listener = listener;
            this.activity = activity;
            this.showLoading = showLoading;
            this.sceneId = sceneId;
            // True only when load was called with a null size.
            if (showLoading){
                dialog = Manager.getInstance().loadingDialog(activity);
                // 界面销毁后防止dialog再次显示
                mainHandler.post(() -> {
                    showDialog(activity);
                });
            }
        }

        private void showDialog(Activity activity){
            // Only isFinishing is checked; the dialog was already created in the constructor and
            // is simply left unshown for a finishing activity.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }

        /**
         * 回调产生错误事件
         *
         * @param message 错误描述
         */
        @Override
        public void onError(String message) {
            mainHandler.post(() -> notifyError(message));
        }

        private void notifyError(String message){
            // Requires a non-null load listener: unlike RewardCallback there is no null check, and
            // the listener is called before the dialog is dismissed.
            listener.onError(message);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * 成功事件
         */
        @Override
        public void onSuccess(ad.loader.AdSlot2 view) {
            mainHandler.post(() -> notifySuccess(view));
        }

        private void notifySuccess(ad.loader.AdSlot2 view){
            // Wraps the loaded slot so showing it installs a RewardCallback; for example, a load
            // with a null size shows the dialog here and gives the slot a flag of false.
            listener.onSuccess(new TrackedAdSlot(view, activity, !showLoading, sceneId));
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void dispatchLoad(AdLoadListener2 listener, Activity activity, Size size, int sceneId) {
        // A null size selects the loading dialog (showLoading true); any non-null size means no
        // dialog.
        loader.load(new LoadingCallback(listener, activity, size == null, sceneId), sceneId, size, activity);
    }

    @Override
    public void load(AdLoadListener2 listener, int sceneId, Size size, Activity activity) {
        // Even the initial load is posted, so the LoadingCallback and its dialog are created on
        // the main thread, and load returns before the wrapped loader is called.
        mainHandler.post(() -> dispatchLoad(listener, activity, size, sceneId));
    }
}
