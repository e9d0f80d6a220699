/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: its entry point. It
 * keeps the listeners that the plugin registers, logs each lifecycle call it accepts under the tag
 * "ShunChenVSDK", and answers init with status 1, on the main thread.
 */
package com.shunchen.rh.sdk.aa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;

public class ShunChenVSDK {
    private static final ShunChenVSDK instance = new ShunChenVSDK();
    private static final String TAG = "ShunChenVSDK";
    private IShunChenOverallCallInter overallCall;
    private IShunChenPayStateByGone goPay;

    public static ShunChenVSDK getInstance() {
        return instance;
    }

    public IShunChenOverallCallInter getOverallCall() {
        return overallCall;
    }

    public IShunChenPayStateByGone getGoPay() {
        return goPay;
    }

    public void setOverallCall(IShunChenOverallCallInter overallCall) {
        this.overallCall = overallCall;
    }

    public void setGoPay(IShunChenPayStateByGone goPay) {
        this.goPay = goPay;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init(Activity activity) {
        Log.i(TAG, "init");
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                overallCall.onCallResult(1, "init success");
            }
        });
    }

    public void onCreate() {
        Log.i(TAG, "onCreate");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onApplicationAttachBaseContext(Application application, Context base) {
        Log.i(TAG, "onApplicationAttachBaseContext");
    }

    public void onApplicationCreate(Application application) {
        Log.i(TAG, "onApplicationCreate");
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "onApplicationConfigurationChanged");
    }

    public void onAppLowMemory() {
        Log.i(TAG, "onAppLowMemory");
    }

    public void onAppTerminate() {
        Log.i(TAG, "onAppTerminate");
    }

    public void onAppTrimMemory(int level) {
        Log.i(TAG, "onAppTrimMemory " + level);
    }
}
