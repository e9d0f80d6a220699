/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: its rewarded video.
 * Plays no video; the ad is reported played to the end (rewarded), then closed, on the main thread.
 */
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;

public class ShunChenVAD {
    private static final ShunChenVAD instance = new ShunChenVAD();

    public interface OnAdListener {
        void regClose();

        void regSucc(String rewardID);

        void regfail(String errorCode, String error);
    }

    public static ShunChenVAD getInstance() {
        return instance;
    }

    public void ShowAD(final String orderId, String suid, String goodsId, final OnAdListener listener) {
        Log.i("ShunChenVAD", "ShowAD " + orderId + " " + suid + " " + goodsId);
        ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.regSucc("reward-" + orderId);
                listener.regClose();
            }
        });
    }
}
