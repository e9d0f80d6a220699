/*
 * Routes the game's channel calls to MWChannels plugins that PluginFactory discovers, and is
 * itself an MWChannels reached through one shared instance. attachBaseContext must run first
 * because it loads the plugin list. Until it has run, or if discovery finds nothing, every call
 * returns at once, and the value-returning methods give empty or false. Only init,
 * onApplicationInit and attachBaseContext reach every plugin. Login, pay, lifecycle and the other
 * calls go only to the first plugin, so list order decides which channel does that work.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

import java.util.ArrayList;
import java.util.List;

public class YYChannels implements MWChannels {

    /**
     * Index 0 receives every single-target call. attachBaseContext may replace this list with
     * whatever the factory returns, including null, so every reader checks for null first.
     */
    private List<MWChannels> sdkChannels = new ArrayList<>();

    /**
     * Built once when the class loads; with the private constructor, getInstance is the only way
     * to reach it, so all callers share one plugin list.
     */
    private static final YYChannels YY_CHANNELS = new YYChannels();

    private YYChannels() {
    }

    public static YYChannels getInstance() {
        return YY_CHANNELS;
    }

    @Override
    public void attachBaseContext(Application application) {
        // Clearing drops any channels added earlier through addYyChannels, so such additions
        // survive only if they are made after this call.
        if (sdkChannels != null) {
            sdkChannels.clear();
        }
        // The factory result replaces the field outright; a null result leaves it null, which the
        // guards in the other methods treat as having no plugins.
        sdkChannels = PluginFactory.getPluginInstance(MWChannels.class);
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            for (MWChannels sdkChannel : sdkChannels) {
                sdkChannel.attachBaseContext(application);
            }
        }
    }

    /**
     * True for zero or one registered channel and false for two or more. A null list is first
     * swapped for an empty one, so the answer is then true.
     */
    public boolean isBrabeVelSDK() {
        if (sdkChannels == null) {
            sdkChannels = new ArrayList<>();
        }
        return sdkChannels.size() <= 1;
    }

    /**
     * Appends after the discovered plugins, so the added channel only takes index 0 if the list
     * was empty. For example, one discovered plugin plus one added gives size 2, and isBrabeVelSDK
     * then returns false.
     */
    public void addYyChannels(MWChannels mwChannels) {
        if (sdkChannels == null) {
            sdkChannels = new ArrayList<>();
        }
        sdkChannels.add(mwChannels);
    }

    @Override
    public void agreementStatus(boolean isAgreement) {
        // This guard is repeated in every forwarding method: with no plugins the call is dropped
        // instead of failing on get(0).
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).agreementStatus(isAgreement);
    }

    @Override
    public void creatingRole(String serverId, String serverName, String roleId, String roleName, int roleLevel, String diamond) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).creatingRole(serverId, serverName, roleId, roleName, roleLevel, diamond);
    }

    @Override
    public String sdkChannelNumber() {
        // Returns an empty string rather than null when no plugin is loaded.
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return "";
        }
        return sdkChannels.get(0).sdkChannelNumber();
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        // With no plugins, the ExitCallBack is never invoked.
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).exitGame(exitCallBack);
    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... args) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        // Broadcast to every plugin, each getting the same activity, debug flag, report data and
        // argument array.
        for (MWChannels sdkChannel : sdkChannels) {
            sdkChannel.init(activity, isDebug, reportData, args);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void serverCanEnter(String serverName, String roleId, ServerCanEnterCallBack serverCanEnterCallBack) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).serverCanEnter(serverName, roleId, serverCanEnterCallBack);
    }

    @Override
    public void levelLog(String serverId, String serverName, String roleId, String roleName, int roleLevel) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).levelLog(serverId, serverName, roleId, roleName, roleLevel);
    }

    @Override
    public void loginRole(String severType, String checkTag, String serverName, String roleId, int roleLevel) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).loginRole(severType, checkTag, serverName, roleId, roleLevel);
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        // Only the first plugin handles login; with an empty list the LoginCallBack is never
        // called.
        sdkChannels.get(0).login(activity, loginCallBack);
    }

    @Override
    public void pay(String serverId, String serverName, String productName, String roleId, String roleName, String orderId, String notifyUrl, String ext, int txnAmt, String type, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        // The whole order, including txnAmt and the status callback, goes to the first plugin
        // alone.
        sdkChannels.get(0).pay(serverId, serverName, productName, roleId, roleName, orderId, notifyUrl, ext, txnAmt, type, userDataBean, payStatusCallBack);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Lifecycle events from here through onConfigurationChanged reach only the first plugin.
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onCreate(activity, savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart(Activity activity) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onDestroy(activity);
    }

    @Override
    public void onReStart(Activity activity) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onReStart(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).onConfigurationChanged(newConfig);
    }

    @Override
    public void onApplicationInit(Application application, String... args) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        // Like init, this reaches every plugin, so the list must already be loaded by
        // attachBaseContext.
        for (MWChannels sdkChannel : sdkChannels) {
            sdkChannel.onApplicationInit(application, args);
        }
    }

    @Override
    public void switchAccountLogin() {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).switchAccountLogin();
    }

    @Override
    public void openGMStore(FunctionType type, Activity activity, IGmTopupCallback callback) {
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return;
        }
        sdkChannels.get(0).openGMStore(type, activity, callback);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // The answer comes from the first plugin only, so a method that a later plugin supports
        // still reads as unsupported.
        if (sdkChannels == null || sdkChannels.isEmpty()) {
            return false;
        }
        return sdkChannels.get(0).isSupportMethod(methodName);
    }
}
