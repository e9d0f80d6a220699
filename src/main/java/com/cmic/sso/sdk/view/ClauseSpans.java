/*
 * The clickable clause links, each of which shows a web dialog when tapped.
 */
package com.cmic.sso.sdk.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.ArrayList;

public final class ClauseSpans {

    /**
     * A clickable text span that shows one given web dialog when tapped and draws its text without
     * underline in the theme's clause color.
     * clause点击事件
     */
    public static final class DialogSpan extends ClickableSpan {
        public final Context context;
        public final WebDialog dialog;

        public DialogSpan(Context context, WebDialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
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

    /**
     * A clickable text span that shows the web dialog at index 0 of its list when tapped and draws its
     * text without underline in the theme's clause color. The sibling spans read indexes 1 to 3.
     */
    public static final class FirstDialogSpan extends ClickableSpan {
        public final Context context;
        public final ArrayList<WebDialog> dialogs;

        public FirstDialogSpan(Context context, ArrayList<WebDialog> dialogs) {
            this.context = context;
            this.dialogs = dialogs;
        }

        @Override
        public void onClick(View view) {
            // The list must hold at least one element or get(0) throws; a null entry makes the tap do
            // nothing.
            if (dialogs.get(0) != null) {
                if (!dialogs.get(0).isShowing()) {
                    dialogs.get(0).show();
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

    /**
     * A clickable text span that shows the web dialog at index 1 of its list when tapped and draws its
     * text without underline in the theme's clause color. The sibling spans read the other indexes.
     */
    public static final class SecondDialogSpan extends ClickableSpan {
        public final Context context;
        public final ArrayList<WebDialog> dialogs;

        public SecondDialogSpan(Context context, ArrayList<WebDialog> dialogs) {
            this.context = context;
            this.dialogs = dialogs;
        }

        @Override
        public void onClick(View view) {
            // The list must hold at least two elements or get(1) throws; a null entry makes the tap do
            // nothing.
            if (dialogs.get(1) != null) {
                if (!dialogs.get(1).isShowing()) {
                    dialogs.get(1).show();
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

    /**
     * A clickable text span that shows the web dialog at index 2 of its list when tapped and draws its
     * text without underline in the theme's clause color. The sibling spans read the other indexes.
     */
    public static final class ThirdDialogSpan extends ClickableSpan {
        public final Context context;
        public final ArrayList<WebDialog> dialogs;

        public ThirdDialogSpan(Context context, ArrayList<WebDialog> dialogs) {
            this.context = context;
            this.dialogs = dialogs;
        }

        @Override
        public void onClick(View view) {
            // The list must hold at least three elements or get(2) throws; a null entry makes the tap
            // do nothing.
            if (dialogs.get(2) != null) {
                if (!dialogs.get(2).isShowing()) {
                    dialogs.get(2).show();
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

    /**
     * A clickable text span that shows the web dialog at index 3 of its list when tapped and draws its
     * text without underline in the theme's clause color. The sibling spans read indexes 0 to 2.
     */
    public static final class FourthDialogSpan extends ClickableSpan {
        public final Context context;
        public final ArrayList<WebDialog> dialogs;

        public FourthDialogSpan(Context context, ArrayList<WebDialog> dialogs) {
            this.context = context;
            this.dialogs = dialogs;
        }

        @Override
        public void onClick(View view) {
            // The list must hold at least four elements or get(3) throws; a null entry makes the tap
            // do nothing.
            if (dialogs.get(3) != null) {
                if (!dialogs.get(3).isShowing()) {
                    dialogs.get(3).show();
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
}
