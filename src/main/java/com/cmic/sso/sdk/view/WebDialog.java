/*
 * A dialog that shows a page in a WebView under a back and a close control; both stop loading and
 * close it, and links open inside it. It holds no anonymous or inner class: its listeners are the
 * separate classes WebDialog$1, WebDialog$2 and WebDialog$3.
 */
package com.cmic.sso.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;

public class WebDialog extends Dialog {
    private final WebView webView;

    public WebDialog(Context context, String url) {
        super(context, android.R.style.Theme_NoTitleBar);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(new WebDialog$1(this));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new WebDialog$2(this));
        bar.addView(back);
        bar.addView(close);
        webView = new WebView(context);
        webView.setWebViewClient(new WebDialog$3(this));
        page.addView(bar);
        page.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        webView.loadUrl(url);
    }

    public static WebView getWebView(WebDialog dialog) {
        return dialog.webView;
    }

    public void close() {
        dismiss();
    }
}
