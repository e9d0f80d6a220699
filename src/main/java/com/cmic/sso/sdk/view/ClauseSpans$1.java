/*
 * A clickable text span that shows one given web dialog when tapped and draws its text without
 * underline in the theme's clause color.
 */
package com.cmic.sso.sdk.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * clause点击事件
 */
public final class ClauseSpans$1 extends ClickableSpan {
    public final Context context;
    public final WebDialog dialog;

    public ClauseSpans$1(Context context, WebDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        // A null dialog makes the tap do nothing, and the isShowing check avoids showing a dialog
        // that is already visible.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Any exception while reading the theme color falls back to a fixed color.
        try {
            ds.setColor(AuthnHelper.getInstance(context).getAuthThemeConfig().getClauseColor());
        } catch (Exception e) {
            ds.setColor(0xFF0BBE06);
        }
    }
}
