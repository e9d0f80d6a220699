/*
 * Serves as the single entry point that fans application and Activity events out to three plugin
 * aggregators: one for channel SDKs, one for statistics SDKs and one for ad SDKs.
 * onAppAttachBaseContext must run first. It scans a package for route classes, fills the
 * PluginFactory registry, and only then lets each aggregator load its plugin list, so calls made
 * before it reach no plugins. After that, onApplicationInit, the init methods and agreementStatus
 * configure the plugins. Activity callbacks are forwarded in a fixed order, mostly channels, then
 * statistics, then ads, though several callbacks skip statistics entirely.
 */
package com.brabevel.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.plugins.PluginFactory;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.sdk.utils.ClassUtils;

import java.util.Set;

/**
 * 唯一使用的入口类
 * 统一处理其他的接口
 */
public class YYSDK {
    /**
     * Created eagerly as the single instance; the private constructor makes getInstance the only
     * way to reach it.
     */
    private static final YYSDK yysdk = new YYSDK();
    private Application application;
    private Context    context;
    private YYSDK() {
    }

    public static YYSDK getInstance() {
        return yysdk;
    }

    /**
     * Ad plugins only receive this if onAppAttachBaseContext has already loaded them; otherwise
     * YYADs returns without doing anything.
     */
    public void initAD(Activity activity, boolean logging, ReportData reportData, String... str) {
        YYADs.getInstance().init(activity, logging, reportData, str);
    }

    /**
     * Records the Activity in the context field before forwarding; the field keeps that Activity
     * until this method is called again.
     */
    public void initChannelsSDK(Activity activity, boolean logging, ReportData reportData, String... str) {
        context = activity;
        YYChannels.getInstance().init(activity, logging, reportData, str);
    }

    public void initStatisticsSDK(Activity activity, boolean logging, ReportData reportData, String... str) {
        YYStatistics.getInstance().init(activity, logging, reportData, str);
    }

    /**
     * Registration has to come before the three attachBaseContext calls, because each aggregator
     * reads its plugin list from PluginFactory at that moment; the base argument is not passed on,
     * and the Application is used instead.
     */
    public void onAppAttachBaseContext(Application application, Context base) {
        registerPlugin(application);

        YYStatistics.getInstance().attachBaseContext(application);
        YYChannels.getInstance().attachBaseContext(application);
        YYADs.getInstance().attachBaseContext(application);
    }

    /**
     * 动态注册插件
     */
    private void registerPlugin(Application application) {
        // All three registrations share one try block, so an exception while registering channels
        // leaves statistics and ads unregistered, and their aggregators later find no plugins.
        try {
            String packageName = "com.brabevel.sdk.routers";
            // Every class name found under this package is handed to each registration, and
            // PluginFactory decides which of them are route loaders.
            Set<String> classes = ClassUtils.getFileNameByPackageName(application, packageName);
            PluginFactory.registerPlugin(MWChannels.class, classes);
            PluginFactory.registerPlugin(MWStatistics.class, classes);
            PluginFactory.registerPlugin(MWADs.class, classes);
        } catch (PackageManager.NameNotFoundException | IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the Application, then forwards to channels, statistics and ads in that order.
     */
    public void onApplicationInit(Application application, String... arg) {
        this.application = application;
        YYChannels.getInstance().onApplicationInit(application, arg);
        YYStatistics.getInstance().onApplicationInit(application, arg);
        YYADs.getInstance().onApplicationInit(application, arg);
    }

    /**
     * The consent flag reaches all three aggregators in the same order as the lifecycle calls.
     */
    public void agreementStatus(boolean isAgreement) {
        YYChannels.getInstance().agreementStatus(isAgreement);
        YYStatistics.getInstance().agreementStatus(isAgreement);
        YYADs.getInstance().agreementStatus(isAgreement);
    }

    //-----------------------------------------Activity回调的命令
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        YYChannels.getInstance().onCreate(activity, savedInstanceState);
        YYStatistics.getInstance().onCreate(activity, savedInstanceState);
        YYADs.getInstance().onCreate(activity, savedInstanceState);
    }

    /**
     * State restore and save go only to channels and ads, so statistics plugins never see the
     * Bundle.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        YYChannels.getInstance().onRestoreInstanceState(savedInstanceState);
        YYADs.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public void onStart(Activity activity) {
        YYChannels.getInstance().onStart(activity);
        YYStatistics.getInstance().onStart(activity);
        YYADs.getInstance().onStart(activity);
    }

    public void onReStart(Activity activity) {
        YYChannels.getInstance().onReStart(activity);
        YYStatistics.getInstance().onReStart(activity);
        YYADs.getInstance().onReStart(activity);
    }

    public void onResume(Activity activity) {
        YYChannels.getInstance().onResume(activity);
        YYStatistics.getInstance().onResume(activity);
        YYADs.getInstance().onResume(activity);
    }

    public void onSaveInstanceState(Bundle outState) {
        YYChannels.getInstance().onSaveInstanceState(outState);
        YYADs.getInstance().onSaveInstanceState(outState);
    }

    public void onPause(Activity activity) {
        YYChannels.getInstance().onPause(activity);
        YYStatistics.getInstance().onPause(activity);
        YYADs.getInstance().onPause(activity);
    }

    /**
     * Unlike the other callbacks, ads are notified before channels here, and statistics are not
     * notified at all.
     */
    public void onNewIntent(Intent intent) {
        YYADs.getInstance().onNewIntent(intent);

        YYChannels.getInstance().onNewIntent(intent);
    }

    public void onStop(Activity activity) {
        YYChannels.getInstance().onStop(activity);
        YYStatistics.getInstance().onStop(activity);
        YYADs.getInstance().onStop(activity);
    }

    public void onDestroy(final Activity activity) {
        YYChannels.getInstance().onDestroy(activity);
        YYStatistics.getInstance().onDestroy(activity);
        YYADs.getInstance().onDestroy(activity);
    }

    /**
     * Activity results, configuration changes and permission results go only to channels and ads,
     * with channels first.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YYChannels.getInstance().onActivityResult(requestCode, resultCode, data);
        YYADs.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration configuration) {
        YYChannels.getInstance().onConfigurationChanged(configuration);
        YYADs.getInstance().onConfigurationChanged(configuration);
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        YYChannels.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        YYADs.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
