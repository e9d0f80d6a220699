/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: the channel's account.
 * Login answers a login result with a new token, suid and username; a switch answers
 * onSwitchoverAccount, an exit a confirmed quit; all on the main thread. A role report is written
 * to the log under the tag "ShunChenVUser".
 */
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;

import java.util.UUID;

public class ShunChenVUser {
    private static final ShunChenVUser instance = new ShunChenVUser();
    private static final String TAG = "ShunChenVUser";
    private int logins = 0;

    public static ShunChenVUser getInstance() {
        return instance;
    }

    public void login() {
        logins++;
        final String suid = String.valueOf(100000 + logins);
        final ShunChenLoginBean loginBean = new ShunChenLoginBean(true, UUID.randomUUID().toString(), suid, "player" + suid);
        ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ShunChenVSDK.getInstance().getOverallCall().onLoginCallResult("{\"suid\":\"" + suid + "\"}");
                ShunChenVSDK.getInstance().getOverallCall().onTruthResult(loginBean);
            }
        });
    }

    public void switchLogin() {
        ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ShunChenVSDK.getInstance().getOverallCall().onSwitchoverAccount();
            }
        });
    }

    public void exit() {
        ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ShunChenVSDK.getInstance().getOverallCall().onAffirmQuit();
            }
        });
    }

    public void submitExtraData(ShunChenUserExtraBean extraBean) {
        Log.i(TAG, "submitExtraData " + extraBean);
    }
}
