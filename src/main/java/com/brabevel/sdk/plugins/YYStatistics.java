/*
 * Sends analytics events to every MWStatistics plugin that PluginFactory discovers, and is itself
 * an MWStatistics reached through one shared instance. attachBaseContext loads the plugin list and
 * must run first. Until it has run, or if discovery returns null or nothing, every call is
 * dropped. Unlike YYChannels, almost every event reaches all plugins in list order, including
 * actions, role creation, level-ups, payments, registration and lifecycle. Only agreementStatus
 * and isSupportMethod consult the first plugin alone.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.base.ReportData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YYStatistics implements MWStatistics {

    /**
     * attachBaseContext may set this to null from the factory, so every method checks for null
     * before using it.
     */
    private List<MWStatistics> sdkStatistics = new ArrayList<>();

    private static final YYStatistics yyStatistics = new YYStatistics();

    private YYStatistics() {
    }

    public static YYStatistics getInstance() {
        return yyStatistics;
    }

    @Override
    public void attachBaseContext(Application application) {
        if (sdkStatistics != null) {
            sdkStatistics.clear();
        }
        sdkStatistics = PluginFactory.getPluginInstance(MWStatistics.class);
        if (sdkStatistics != null && !sdkStatistics.isEmpty()) {
            // Every loaded plugin gets the application context, not only the first.
            for (MWStatistics sdkStatistic : sdkStatistics) {
                sdkStatistic.attachBaseContext(application);
            }
        }
    }

    @Override
    public void agreementStatus(boolean isAgreement) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        // Only the first plugin is told the agreement status, unlike the event methods below.
        sdkStatistics.get(0).agreementStatus(isAgreement);
    }

    @Override
    public void action(String action, HashMap<String, Object> hashMap) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        // Each plugin receives the same map instance in turn, so any change one plugin makes to it
        // is seen by the plugins after it.
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.action(action, hashMap);
        }
    }

    @Override
    public void creatingRole(String roleName) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.creatingRole(roleName);
        }
    }

    @Override
    public void exitGame() {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.exitGame();
        }
    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... args) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        // Plugins run one after another in the same loop, so an exception from one stops the loop
        // and the plugins after it are not initialised.
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.init(activity, isDebug, reportData, args);
        }
    }

    @Override
    public void levelLog(int roleLevel) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.levelLog(roleLevel);
        }
    }

    @Override
    public void pay(String orderId, String productName, String amount, boolean isSuccess, int payType) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        // The amount stays a String and is passed through unchanged; nothing here parses or checks
        // it.
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.pay(orderId, productName, amount, isSuccess, payType);
        }
    }

    @Override
    public void registered(String userId) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.registered(userId);
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onCreate(activity, savedInstanceState);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onStart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onDestroy(activity);
        }
    }

    @Override
    public void onApplicationInit(Application application, String... args) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return;
        }
        for (MWStatistics sdkStatistic : sdkStatistics) {
            sdkStatistic.onApplicationInit(application, args);
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        if (sdkStatistics == null || sdkStatistics.isEmpty()) {
            return false;
        }
        // Answers from the first plugin only, even though events go to all plugins; with no
        // plugins loaded it returns false.
        return sdkStatistics.get(0).isSupportMethod(methodName);
    }
}
