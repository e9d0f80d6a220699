/*
 * A dialog that shows a page in a WebView under a back and a close control; both stop loading and
 * close it, and links open inside it.
 */
package com.cmic.sso.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebDialog extends Dialog {
    private final WebView webView;

    public WebDialog(Context context, String url) {
        super(context, android.R.style.Theme_NoTitleBar);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(new BackClickListener(this));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new CloseClickListener(this));
        bar.addView(back);
        bar.addView(close);
        webView = new WebView(context);
        webView.setWebViewClient(new InDialogWebViewClient(this));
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

    /**
     * A click listener that stops any page still loading in the dialog's web view and then closes the
     * dialog.
     */
    public static class BackClickListener implements View.OnClickListener {
        public final WebDialog dialog;

        public BackClickListener(WebDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            WebDialog.getWebView(this.dialog).stopLoading();
            this.dialog.close();
        }
    }

    /**
     * A second click listener that does the same: it stops the dialog's web view loading and then
     * closes the dialog.
     */
    public static class CloseClickListener implements View.OnClickListener {
        public final WebDialog dialog;

        public CloseClickListener(WebDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            WebDialog.getWebView(this.dialog).stopLoading();
            this.dialog.close();
        }
    }

    /**
     * A web view client that keeps link navigation inside the dialog's own web view.
     */
    public static class InDialogWebViewClient extends WebViewClient {
        public final WebDialog dialog;

        public InDialogWebViewClient(WebDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebDialog.getWebView(this.dialog).loadUrl(url);
            // Returning true tells the web view that the host handled the URL, so only the loadUrl
            // call above loads it.
            return true;
        }
    }
}
