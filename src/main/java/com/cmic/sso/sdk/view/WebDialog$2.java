/*
 * A second click listener that does the same: it stops the dialog's web view loading and then
 * closes the dialog.
 */
package com.cmic.sso.sdk.view;

import android.view.View;

public class WebDialog$2 implements android.view.View.OnClickListener {
    public final WebDialog dialog;

    public WebDialog$2(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        WebDialog.getWebView(this.dialog).stopLoading();
        this.dialog.close();
    }
}
