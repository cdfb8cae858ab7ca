/*
 * Reads title, showTitle and url once from the data URI of the launching intent in initOthers. It
 * puts them in observable fields read by the layout bound under BR.activity, together with a
 * default VideoWebView client. jsListener is not set in this class, and only id 0 finishes the
 * screen.
 */
package com.zaldelix.clean.ui.activities;

import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.tencent.smtt.sdk.VideoWebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * In-app web page, opened as activity://&lt;package&gt;/web?url=&lt;url&gt;&amp;title=&lt;title&gt;[&amp;showTitle=true].
 * The title bar (with its back button) shows only when showTitle is "true".
 */
public class Web extends BaseActivity implements BindData.OnClickListener, StatusBarTextColorBlack {
    public ObservableField<String> myTitle = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    public ObservableField<VideoWebView.JsListener> jsListener = new ObservableField<>();
    public ObservableBoolean contentVisible = new ObservableBoolean(false);
    public WebViewClient client = new VideoWebView.DefWebViewClient();

    @Override
    public int layout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Uri data = getIntent().getData();
        // Without a data URI, myTitle and url stay null and contentVisible stays false.
        if (data != null) {
            // getQueryParameter returns the decoded value, or null when the parameter is absent.
            myTitle.set(data.getQueryParameter("title"));
            // Only the exact lowercase string true shows the bar; True, 1 or no value hides it.
            contentVisible.set("true".equals(data.getQueryParameter("showTitle")));
            url.set(data.getQueryParameter("url"));
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public void onClick(int id) {
        // Id 0 is the title bar's back button; other ids are ignored.
        if (id == 0) {
            finish();
        }
    }
}
