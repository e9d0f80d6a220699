/*
 * Registers this project's plugins: ShunChenSDK as the channel, ShunChenAD as the ad plugin. It
 * registers no statistics plugin.
 */
package com.brabevel.sdk.routers;

import com.brabevel.other.sdk.ShunChenAD;
import com.brabevel.other.sdk.ShunChenSDK;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.HashMap;

public class ShunChenRoute implements IRouteLoad {

    @Override
    public void onInitStatistics(HashMap<String, Object> plugins) {
    }

    @Override
    public void onInitChannels(HashMap<String, Object> plugins) {
        plugins.put(ShunChenSDK.class.getName(), new ShunChenSDK());
    }

    @Override
    public void onInitADs(HashMap<String, Object> plugins) {
        plugins.put(ShunChenAD.class.getName(), ShunChenAD.getInstance());
    }
}
