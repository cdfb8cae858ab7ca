// Stand-in for the X5 browser engine's WebViewClient: the page callbacks the app overrides, fed by the system WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** false lets the WebView load the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
