package com.tencent.smtt.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

/**
 * The app's web view. A page calls the JavaScript object {@code android} by the names the
 * listeners handle (android.pay(json), android.finish(), ...); each call reaches the JsListener on
 * the main thread as jsLoad(name, params).
 */
public class VideoWebView extends WebView {
    private static final String JS_NAME = "android";

    public interface JsListener {
        void jsLoad(String name, String... params);
    }

    /** Web URLs load in the view; any other scheme is handed to the app that opens it. */
    public static class DefWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (URLUtil.isValidUrl(url)) return false;
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile JsListener jsListener;

    public VideoWebView(Context context) {
        super(context);
        init();
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), JS_NAME);
        setWebViewClient(new DefWebViewClient());
    }

    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    /** Binding adapter: loads the url once it is set. */
    public static void loadUrl(VideoWebView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        view.loadUrl(url);
    }

    private void dispatch(String name, String... params) {
        main.post(() -> {
            JsListener listener = jsListener;
            if (listener != null) listener.jsLoad(name, params);
        });
    }

    /** The object pages see as {@code android}; calls arrive on a WebView thread. */
    public final class Bridge {
        @JavascriptInterface
        public void showAd() {
            dispatch("showAd");
        }

        @JavascriptInterface
        public void finish() {
            dispatch("finish");
        }

        @JavascriptInterface
        public void recoverBuy() {
            dispatch("recoverBuy");
        }

        @JavascriptInterface
        public void pay(String json) {
            dispatch("pay", json);
        }

        @JavascriptInterface
        public void pageShow(String json) {
            dispatch("pageShow", json);
        }

        @JavascriptInterface
        public void pageClick(String json) {
            dispatch("pageClick", json);
        }
    }
}
