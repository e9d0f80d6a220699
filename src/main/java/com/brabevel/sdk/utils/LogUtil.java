/*
 * Writes the SDK's log lines to android.util.Log under one tag.
 */
package com.brabevel.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "YYSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
