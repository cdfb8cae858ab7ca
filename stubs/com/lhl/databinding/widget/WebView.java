// Stand-in for the com.lhl data-binding library's WebView: an android WebView whose JavaScript bridge (window.android)
// hands the page's calls to a JsListener (no answer) or a DataListener (answers a string), and js(method, params)
// to call a function of the page.
package com.lhl.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class WebView extends android.webkit.WebView {
    /** The name of the bridge object in the page. */
    public static final String BRIDGE = "android";

    public interface JsListener {
        void jsLoad(String method, String... params);
    }

    public interface DataListener {
        String data(String method, String... params);
    }

    private JsListener jsListener;
    private DataListener dataListener;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new Bridge(), BRIDGE);
    }

    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /** Calls window[method](params...) in the page, when the page has such a function. */
    public void js(String method, List<String> params) {
        StringBuilder args = new StringBuilder();
        if (params != null) {
            for (String param : params) {
                if (args.length() > 0) args.append(',');
                args.append(JSONObject.quote(param));
            }
        }
        String fn = "window[" + JSONObject.quote(method) + "]";
        evaluateJavascript("typeof " + fn + "==='function'&&" + fn + "(" + args + ")", null);
    }

    /** The page calls these with the method name and its parameters as a JSON array of strings. */
    public class Bridge {
        @JavascriptInterface
        public void jsLoad(String method, String params) {
            if (jsListener != null) jsListener.jsLoad(method, parse(params));
        }

        @JavascriptInterface
        public String data(String method, String params) {
            return dataListener == null ? "null" : dataListener.data(method, parse(params));
        }
    }

    private static String[] parse(String params) {
        if (params == null || params.isEmpty()) return new String[0];
        try {
            JSONArray array = new JSONArray(params);
            String[] out = new String[array.length()];
            for (int i = 0; i < out.length; i++) {
                out[i] = array.isNull(i) ? null : array.getString(i);
            }
            return out;
        } catch (JSONException e) {
            return new String[]{params};
        }
    }
}
