/*
 * An ad plugin: rewarded video ads, sharing, and the application and Activity lifecycle. YYADs
 * hands each call on to every plugin; what a plugin leaves out is a no-op.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

/**
 * An ad plugin must implement only attachBaseContext, onApplicationInit, init, protocolAssignment
 * and showRewardVideoAd; every other member has a default.
 */
public interface MWADs {

    void attachBaseContext(Application application);

    void onApplicationInit(Application application, String... args);

    /**
     * args is varargs and may be empty; the ReportData hook may be kept or ignored.
     */
    void init(Activity activity, boolean logging, ReportData reportData, String... args);

    default void agreementStatus(boolean isAgreement) {
    }

    default void setADCallBack(ADCallBack adCallBack) {
    }

    /**
     * Takes the same three arguments as showRewardVideoAd. The ADCallBack hears errors, close and
     * completion, and the ADDataCallBack hears the placement and order ids.
     */
    void protocolAssignment(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack);

    void showRewardVideoAd(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack);

    default void shareUrl(String imgUrl, String title, String summary, String targetUrl) {
    }

    /**
     * Unless overridden, a plugin reports that it supports no optional method.
     */
    default boolean isSupportMethod(String methodName) {
        return false;
    }

    /**
     * The Activity and state callbacks from here down all have empty defaults, so a plugin
     * overrides only the ones it needs.
     */
    default void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    default void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    default void onStart(Activity activity) {
    }

    default void onReStart(Activity activity) {
    }

    default void onResume(Activity activity) {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void onPause(Activity activity) {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onStop(Activity activity) {
    }

    default void onDestroy(Activity activity) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
