/*
 * A clickable text span that shows the web dialog at index 3 of its list when tapped and draws its
 * text without underline in the theme's clause color. The sibling spans read indexes 0 to 2.
 */
package com.cmic.sso.sdk.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.ArrayList;

public final class ClauseSpans$5 extends ClickableSpan {
    public final Context context;
    public final ArrayList dialogs;


    public ClauseSpans$5(Context context, ArrayList dialogs) {
        this.context = context;
        this.dialogs = dialogs;
    }

    @Override
    public void onClick(View paramView) {
        // The list must hold at least four elements or get(3) throws; a null entry makes the tap
        // do nothing.
        if (dialogs.get(3) != null) {
            if (!((WebDialog) dialogs.get(3)).isShowing()) {
                ((WebDialog) dialogs.get(3)).show();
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
