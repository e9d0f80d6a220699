/*
 * The game's answer for a rewarded video ad.
 */
package com.brabevel.yysdk.callback;

public interface ADCallBack {

    void onError(String error);

    void onAdClose();

    void onVideoComplete();
}
