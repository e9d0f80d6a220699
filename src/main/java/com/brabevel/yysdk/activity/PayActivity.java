/*
 * Shows a pay page: the "url" extra in a WebView, asked for with the "referer" extra as its
 * Referer header.
 */
package com.brabevel.yysdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", getIntent().getStringExtra("referer"));
        webView.loadUrl(getIntent().getStringExtra("url"), headers);
    }
}
