/*
 * The base of the SDK's dialogs: a Dialog in the theme given.
 */
package com.brabevel;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
