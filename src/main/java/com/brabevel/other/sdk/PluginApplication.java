/*
 * Application subclass that forwards each process lifecycle event to the ShunChenVSDK singleton.
 * Every override runs the framework's handling first and then the matching SDK method with the
 * same arguments.
 */
package com.brabevel.other.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;

public class PluginApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the SDK is given both the application and its
        // base context at the earliest point.
        ShunChenVSDK.getInstance().onApplicationAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ShunChenVSDK.getInstance().onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ShunChenVSDK.getInstance().onApplicationCreate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ShunChenVSDK.getInstance().onAppLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ShunChenVSDK.getInstance().onAppTerminate();

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ShunChenVSDK.getInstance().onAppTrimMemory(level);
    }
}
