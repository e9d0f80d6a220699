/*
 * A channel SDK plugin: the channel's login, pay, role reports and exit, plus the application and
 * Activity lifecycle. YYChannels hands each call on to its plugins; what a plugin leaves out is a
 * no-op.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

/**
 * Unlike MWADs, most Activity callbacks here are abstract. Only onRestoreInstanceState, onReStart,
 * onNewIntent and onRequestPermissionsResult have defaults.
 */
public interface MWChannels {

    void attachBaseContext(Application application);

    void onApplicationInit(Application application, String... args);

    void init(Activity activity, boolean isDebug, ReportData reportData, String... args);

    default void agreementStatus(boolean isAgreement) {
    }

    /**
     * The LoginCallBack receives the channel id, sub-id and user data, plus a LoginDataCallBack
     * through which the game must hand back its own user.
     */
    void login(Activity activity, LoginCallBack loginCallBack);

    void switchAccountLogin();

    void exitGame(ExitCallBack exitCallBack);

    /**
     * loginRole and levelLog take the same five values in the same order: role id, role name,
     * server id, server name and level.
     */
    void loginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel);

    /**
     * creatingRole takes the same values plus an extra tag.
     */
    void creatingRole(String roleId, String roleName, String serverId, String serverName, int roleLevel, String extraTag);

    void levelLog(String roleId, String roleName, String serverId, String serverName, int roleLevel);

    /**
     * The order id comes first, then the price as a string (GameActivity passes "600"). The
     * outcome arrives through PayStatusCallBack as closePay, payFailed or verificationData with a
     * code and data.
     */
    void pay(String cporderid, String cent, String productexplain, String productname, String roleid, String rolename, String serverId, String serverName, int rolelevel, String extension,
             UserDataBean userDataBean, PayStatusCallBack payStatusCallBack);

    /**
     * Returns an empty string unless a plugin overrides it.
     */
    default String sdkChannelNumber() {
        return "";
    }

    /**
     * The default never calls the callback, so a caller waiting on it gets no answer from a plugin
     * that does not override it.
     */
    default void serverCanEnter(String serverName, String roleId, ServerCanEnterCallBack serverCanEnterCallBack) {
    }

    /**
     * The default likewise never calls the top-up callback.
     */
    default void openGMStore(FunctionType type, Activity activity, IGmTopupCallback callback) {
    }

    default boolean isSupportMethod(String methodName) {
        return false;
    }

    void onCreate(Activity activity, Bundle savedInstanceState);

    default void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    void onStart(Activity activity);

    default void onReStart(Activity activity) {
    }

    void onResume(Activity activity);

    void onSaveInstanceState(Bundle outState);

    void onPause(Activity activity);

    default void onNewIntent(Intent intent) {
    }

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
