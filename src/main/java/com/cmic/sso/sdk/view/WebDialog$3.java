/*
 * A web view client that keeps link navigation inside the dialog's own web view.
 */
package com.cmic.sso.sdk.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebDialog$3 extends WebViewClient {
    public final WebDialog dialog;

    public WebDialog$3(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        WebDialog.getWebView(this.dialog).loadUrl(paramString);
        // Returning true tells the web view that the host handled the URL, so only the loadUrl
        // call above loads it.
        return true;
    }
}
