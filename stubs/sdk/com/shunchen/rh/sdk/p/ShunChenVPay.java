/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: the channel's billing.
 * As a billing stand-in it takes no money: every payment answers unpaid (getPayResultByFailed),
 * on the main thread.
 */
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public class ShunChenVPay {
    private static final ShunChenVPay instance = new ShunChenVPay();

    public static ShunChenVPay getInstance() {
        return instance;
    }

    public void pay(final ShunChenPayParamsBean payParamsBean) {
        Log.i("ShunChenVPay", "pay " + payParamsBean);
        ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ShunChenVSDK.getInstance().getGoPay().getPayResultByFailed(payParamsBean);
            }
        });
    }
}
