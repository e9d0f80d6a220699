/*
 * A statistics (analytics) plugin: the game's events and the application and Activity lifecycle.
 * YYStatistics hands each event on to every plugin.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

/**
 * onReStart is the only member with a default. agreementStatus and isSupportMethod, which have
 * defaults in the other plugin kinds, must be implemented here.
 */
public interface MWStatistics {

    void attachBaseContext(Application application);

    void onApplicationInit(Application application, String... args);

    void init(Activity activity, boolean isDebug, ReportData reportData, String... args);

    void agreementStatus(boolean isAgreement);

    /**
     * Reports a named event with its values in a map.
     */
    void action(String action, HashMap<String, Object> hashMap);

    void creatingRole(String roleName);

    void levelLog(int roleLevel);

    /**
     * The amount is passed as a string, and success and pay type come as a flag and an int.
     */
    void pay(String orderId, String productName, String amount, boolean isSuccess, int payType);

    void registered(String userId);

    void exitGame();

    boolean isSupportMethod(String methodName);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    default void onReStart(Activity activity) {
    }

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
