/*
 * A click listener that stops any page still loading in the dialog's web view and then closes the
 * dialog.
 */
package com.cmic.sso.sdk.view;

import android.view.View;

public class WebDialog$1 implements android.view.View.OnClickListener {
    public final WebDialog dialog;

    public WebDialog$1(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        WebDialog.getWebView(this.dialog).stopLoading();
        this.dialog.close();
    }
}
