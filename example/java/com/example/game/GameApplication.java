/*
 * The game's Application, as a game that uses YYSDK writes it: it extends the channel's
 * PluginApplication and starts the SDK.
 */
package com.example.game;

import android.content.Context;

import com.brabevel.other.sdk.PluginApplication;
import com.brabevel.sdk.YYSDK;

public class GameApplication extends PluginApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        YYSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YYSDK.getInstance().onApplicationInit(this);
    }
}
