/*
 * Shows the page named by the "url" extra inside an in-app WebView, under a title bar holding the
 * "title" extra; back finishes the screen.
 */
package com.talnemex.yibaifen.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;

/**
 * 网页：显示 extras "url"，标题为 "title"
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
