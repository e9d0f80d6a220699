/*
 * Finds a resource id by type and name in the app's package, so the SDK's code needs no R class.
 */
package com.brabevel.yysdk.utils;

import android.content.Context;

public class MappingDerUtil {

    public static int getResource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
