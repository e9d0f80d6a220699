/*
 * A route class in com.brabevel.sdk.routers: PluginFactory creates it and has it put its plugins,
 * keyed by name, into the map of each plugin kind.
 */
package com.brabevel.sdk.connector;

import java.util.HashMap;

public interface IRouteLoad {

    void onInitStatistics(HashMap<String, Object> plugins);

    void onInitChannels(HashMap<String, Object> plugins);

    void onInitADs(HashMap<String, Object> plugins);
}
