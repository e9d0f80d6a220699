/*
 * Keeps a registry, keyed by plugin interface, of plugin instances supplied by route-loader
 * classes, and hands them out as lists. registerPlugin builds the whole map for one interface and
 * replaces any earlier entry, while getPluginInstance copies the map's values for callers.
 */
package com.brabevel.sdk.plugins;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 插件加载器
 */
public class PluginFactory {
    //默认一个注册类总容器
    private static HashMap<Class, HashMap<String, Object>> registerMap = new HashMap<Class, HashMap<String, Object>>();

    /**
     * Returns null rather than an empty list when nothing was registered for this interface; the
     * unchecked cast assumes the stored values really are of that type.
     */
    public static <Plugin> List<Plugin> getPluginInstance(Class<Plugin> plugin) {
        HashMap<String, Plugin> classHashMap = (HashMap<String, Plugin>) registerMap.get(plugin);
        if (classHashMap == null || classHashMap.isEmpty()) {
            return null;
        }
        return toList(classHashMap);
    }
    /**
     * 将map里的插件实例转为列表
     */
    private static <Plugin> List<Plugin> toList(HashMap<String, Plugin> classHashMap) {
        // Builds a new list on each call, so callers may clear or change it without touching the
        // registry; the order follows HashMap iteration and is not fixed.
        return new ArrayList<>(classHashMap.values());
    }
    /**
     * 获取注册类的所有路由表
     */
    public static void registerPlugin(Class plugin, Set<String> pluginClassValuesSet) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        if (plugin == null || pluginClassValuesSet == null) {
            return;
        }
        HashMap<String, Object> classHashMap = new HashMap<String, Object>();
        for (String className : pluginClassValuesSet) {
            // A name that cannot be loaded throws and ends registration before the put below, so
            // the interface keeps its previous map, if it had one.
            Class<?> registryClass = Class.forName(className);
            if (IRouteLoad.class.isAssignableFrom(registryClass)) {
                // Only IRouteLoad implementations are instantiated, through their no-argument
                // constructor, and all of them fill the same map.
                IRouteLoad iRouteLoad = (IRouteLoad) registryClass.newInstance();
                // The plugin type picks which IRouteLoad callback runs, checked in this order; a
                // type matching none of the three is registered with an empty map, which
                // getPluginInstance then reports as null.
                if (MWStatistics.class.isAssignableFrom(plugin)) {
                    //统计的
                    iRouteLoad.onInitStatistics(classHashMap);
                } else if (MWChannels.class.isAssignableFrom(plugin)) {
                    //渠道SDK
                    iRouteLoad.onInitChannels(classHashMap);
                } else if (MWADs.class.isAssignableFrom(plugin)) {
                    //AD广告SDK
                    iRouteLoad.onInitADs(classHashMap);
                }
            }
        }

        registerMap.put(plugin, classHashMap);
    }
}
