/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: the listener of the
 * channel's init, login, account and quit events.
 */
package com.shunchen.rh.sdk.i;

import android.view.KeyEvent;

import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;

public interface IShunChenOverallCallInter {

    void onCallResult(int status, String msg);

    void onPayResult(ShunChenChPayBean chPayBeanResult);

    void onLoginCallResult(String result);

    void onTruthResult(ShunChenLoginBean loginUserBean);

    void onKeyDowns(int keyCode, KeyEvent event);

    void onLogout();

    void onSwitchoverAccount();

    void onSwitchoverAccount(String account);

    void onAffirmQuit();

    void onCancelQuit();
}
