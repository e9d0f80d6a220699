/*
 * A clickable text span that shows the web dialog at index 0 of its list when tapped and draws its
 * text without underline in the theme's clause color. The sibling spans read indexes 1 to 3.
 */
package com.cmic.sso.sdk.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.ArrayList;

public final class ClauseSpans$2 extends ClickableSpan {
    public final Context context;
    public final ArrayList dialogs;

    public ClauseSpans$2(Context context, ArrayList dialogs) {
        this.context = context;
        this.dialogs = dialogs;
    }

    @Override
    public void onClick(View paramView) {
        // The list must hold at least one element or get(0) throws; a null entry makes the tap do
        // nothing.
        if (dialogs.get(0) != null) {
            if (!((WebDialog) dialogs.get(0)).isShowing()) {
                ((WebDialog) dialogs.get(0)).show();
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Any exception from the theme lookup falls back to a fixed color.
        try {
            ds.setColor(AuthnHelper.getInstance(context).getAuthThemeConfig().getClauseColor());
        } catch (Exception e) {
            ds.setColor(0xFF0BBE06);
        }
    }
}
