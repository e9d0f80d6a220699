/*
 * Acts as one MWADs that forwards every call to each ad plugin loaded from PluginFactory, in list
 * order. attachBaseContext must run first, since it replaces the list with the registered plugins;
 * before that the list is empty and every call returns at once. Each forwarding method does
 * nothing when the list is null or empty. The exceptions are the two ad-display methods, which
 * report an error through the caller's callback, and isSupportMethod, which answers false. Every
 * plugin receives the same argument and callback objects.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

import java.util.ArrayList;
import java.util.List;

public class YYADs implements MWADs {
    private static final YYADs YY_ADS = new YYADs();
    /**
     * This list is null after attachBaseContext when no ad plugins are registered, and every
     * method checks for that.
     */
    private List<MWADs> sdkADs;

    private YYADs() {
        sdkADs = new ArrayList<>();
    }

    public static YYADs getInstance() {
        return YY_ADS;
    }

    @Override
    public void init(Activity activity, boolean logging, ReportData reportData, String... str) {
        // Before attachBaseContext, or with no plugins, init does nothing and the ReportData is
        // not kept anywhere.
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.init(activity, logging, reportData, str);
        }
    }

    @Override
    public void attachBaseContext(Application base) {
        if (sdkADs != null) {
            // Clearing only empties the previous copy, because PluginFactory hands out a fresh
            // list each time; the registry itself is unchanged.
            sdkADs.clear();
        }
        // The new list may be null, which the guard below and every other method treat the same as
        // empty.
        sdkADs = PluginFactory.getPluginInstance(MWADs.class);
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.attachBaseContext(base);
        }
    }

    @Override
    public void onApplicationInit(Application application, String... arg) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onApplicationInit(application, arg);
        }
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onCreate(activity, savedInstanceState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void onStart(Activity activity) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onStart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onResume(activity);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onPause(activity);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onNewIntent(intent);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onStop(activity);
        }
    }

    @Override
    public void onDestroy(final Activity activity) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onDestroy(activity);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void setADCallBack(ADCallBack adCallBack) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.setADCallBack(adCallBack);
        }
    }

    @Override
    public void protocolAssignment(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            // With no plugin the caller still gets an answer through onError, so adCallBack must
            // not be null here.
            adCallBack.onError("暂无广告");
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            // Every plugin is asked, so with two plugins the same request and callbacks reach both
            // of them.
            sdkAD.protocolAssignment(adData, adCallBack, adDataCallBack);
        }

    }

    @Override
    public void showRewardVideoAd(ADDataBean adData, ADCallBack adCallBack, ADDataCallBack adDataCallBack) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            // Uses the same fallback as protocolAssignment: with no plugin, onError is called
            // immediately and no video is requested.
            adCallBack.onError("暂无广告");
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            sdkAD.showRewardVideoAd(adData, adCallBack, adDataCallBack);
        }

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return false;
        }
        // Only the first plugin is consulted; because the list comes from HashMap values, which
        // plugin that is when several are registered is not fixed.
        return sdkADs.get(0).isSupportMethod(methodName);
    }

    @Override
    public void shareUrl(String imgUrl, String title, String summary, String targetUrl) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            // Share requests go to every plugin; with none loaded they are dropped silently.
            sdkAD.shareUrl(imgUrl, title, summary, targetUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkADs == null || sdkADs.isEmpty()) {
            return;
        }
        for (MWADs sdkAD : sdkADs) {
            // Passes the same arrays, unchanged, to each plugin in list order.
            sdkAD.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
