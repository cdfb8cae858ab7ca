/*
 * Shows a title and one web page with JavaScript on. Callers build the Intent with startWebIntent,
 * which carries the url and the title as extras.
 */
package com.jalrabex.task.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrovan.tool.R;

/**
 * A page of the task server under a title bar.
 */
public class Web extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static Intent startWebIntent(Context context, String url, String title) {
        return new Intent(context, Web.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_web);
        ((TextView) findViewById(R.id.task_web_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.task_web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.task_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this view rather than handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url the screen shows only its title bar and an empty view.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
