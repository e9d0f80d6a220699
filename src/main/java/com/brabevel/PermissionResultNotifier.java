/*
 * Hands the outcome of PermissionsActivity (1 granted, 0 denied) to the listener that the caller
 * set before starting it.
 */
package com.brabevel;

public class PermissionResultNotifier {

    public interface ResultListener {
        void onResult(int result);
    }

    private static ResultListener listener;

    public static void setListener(ResultListener resultListener) {
        listener = resultListener;
    }

    public static void notifyResult(int result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
