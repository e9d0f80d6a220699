/*
 * Robolectric tests for the plugin core: discovering plugins from the routers package, listing
 * class names by package, and forwarding lifecycle, consent, statistics and channel calls from
 * YYSDK and the YY* wrappers to the registered plugins. Most tests read the order of effects from
 * log lines filtered by tag, and two of them reset the log after startGame so only the calls under
 * test are compared. The last test uses Robolectric's @Config to build PluginApplication as the
 * app, so the application's own lifecycle reaches the channel SDK.
 */
package com.brabevel.sdk;

import static com.brabevel.SdkTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.SdkTestSupport;
import com.brabevel.other.sdk.PluginApplication;
import com.brabevel.other.sdk.ShunChenAD;
import com.brabevel.other.sdk.ShunChenSDK;
import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.plugins.PluginFactory;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.sdk.routers.TestStatisticsRoute;
import com.brabevel.sdk.utils.ClassUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PluginCoreTest {

    @Test
    public void discoveryRegistersAndAttachesTheRoutersPlugins() {
        Application app = RuntimeEnvironment.getApplication();
        // Attaching the base context scans the routers package. It registers exactly one channel,
        // the ad singleton and the logging statistics plugin.
        YYSDK.getInstance().onAppAttachBaseContext(app, app);

        List<MWChannels> channels = PluginFactory.getPluginInstance(MWChannels.class);
        assertEquals(1, channels.size());
        assertTrue(channels.get(0) instanceof ShunChenSDK);
        assertEquals(Arrays.asList(ShunChenAD.getInstance()), PluginFactory.getPluginInstance(MWADs.class));
        assertTrue(PluginFactory.getPluginInstance(MWStatistics.class).get(0) instanceof TestStatisticsRoute.LoggingStatistics);
        // Attach reaches the statistics plugin first, then the channel, then the ad plugin.
        assertEquals(Arrays.asList("TestStatistics: attachBaseContext", "YYSDK:  | ShunChenSDK | attachBaseContext",
                        "YYSDK:  | ShunChenAD | attachBaseContext"),
                logs("TestStatistics", "YYSDK"));
    }

    @Test
    public void classesAreListedFromFoldersAndJars() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Test classes are read from a folder and junit classes from a jar. Nested classes keep
        // their $ name, and an unknown package gives an empty set.
        Set<String> routers = ClassUtils.getFileNameByPackageName(app, "com.brabevel.sdk.routers");
        assertTrue(routers.contains("com.brabevel.sdk.routers.ShunChenRoute"));
        assertTrue(routers.contains("com.brabevel.sdk.routers.TestStatisticsRoute$LoggingStatistics"));
        assertTrue(ClassUtils.getFileNameByPackageName(app, "org.junit.runner").contains("org.junit.runner.JUnitCore"));
        assertTrue(ClassUtils.getFileNameByPackageName(app, "com.brabevel.nothing").isEmpty());
    }

    @Test
    public void lifecycleAndConsentReachThePluginsInOrder() throws Exception {
        Activity activity = SdkTestSupport.startGame();
        // Logs from startGame are cleared so the expected list holds only the calls below.
        ShadowLog.reset();
        YYSDK sdk = YYSDK.getInstance();
        sdk.onApplicationInit(RuntimeEnvironment.getApplication());
        sdk.agreementStatus(true);
        sdk.onStart(activity);
        sdk.onRestoreInstanceState(new Bundle());
        sdk.onResume(activity);
        sdk.onNewIntent(new Intent());
        sdk.onPause(activity);
        sdk.onSaveInstanceState(new Bundle());
        sdk.onStop(activity);
        sdk.onActivityResult(7, 1, null);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onDestroy(activity);

        // onApplicationInit reaches the channel, statistics and ad plugins in that order, unlike
        // the attach order. Among these tags, consent shows only at statistics, and
        // onRestoreInstanceState and onNewIntent log nothing. onSaveInstanceState and
        // onConfigurationChanged are logged by the wrapper but not by the channel SDK.
        // onActivityResult passes 7 and 1 through unchanged.
        assertEquals(Arrays.asList(
                "YYSDK:  | ShunChenSDK | onApplicationInit", "TestStatistics: onApplicationInit", "YYSDK:  | ShunChenAD | onApplicationInit",
                "TestStatistics: agreementStatus true",
                "YYSDK:  | ShunChenSDK | onStart", "ShunChenVSDK: onStart", "TestStatistics: onStart",
                "YYSDK:  | ShunChenSDK | onResume", "ShunChenVSDK: onResume", "TestStatistics: onResume",
                "YYSDK:  | ShunChenSDK | onPause", "ShunChenVSDK: onPause", "TestStatistics: onPause",
                "YYSDK:  | ShunChenSDK | onSaveInstanceState",
                "YYSDK:  | ShunChenSDK | onStop", "ShunChenVSDK: onStop", "TestStatistics: onStop",
                "YYSDK:  | ShunChenSDK | onActivityResult", "ShunChenVSDK: onActivityResult 7 1",
                "YYSDK:  | ShunChenSDK | onConfigurationChanged",
                "YYSDK:  | ShunChenSDK | onDestroy", "ShunChenVSDK: onDestroy", "TestStatistics: onDestroy"),
                logs("YYSDK", "ShunChenVSDK", "TestStatistics"));
    }

    @Test
    public void statisticsEventsReachEveryStatisticsPlugin() throws Exception {
        Activity activity = SdkTestSupport.startGame();
        ShadowLog.reset();
        // The flag true is passed to the statistics plugin and logged as "init true".
        YYSDK.getInstance().initStatisticsSDK(activity, true, null);
        HashMap<String, Object> event = new HashMap<>();
        event.put("stage", 3);
        YYStatistics.getInstance().action("clear", event);
        YYStatistics.getInstance().creatingRole("hero");
        YYStatistics.getInstance().levelLog(9);
        // Only the order id and the amount "6" appear in the logged pay line.
        YYStatistics.getInstance().pay("o1", "gems", "6", true, 1);
        YYStatistics.getInstance().registered("u1");
        YYStatistics.getInstance().exitGame();

        assertEquals(Arrays.asList("TestStatistics: init true", "TestStatistics: action clear {stage=3}",
                "TestStatistics: creatingRole hero", "TestStatistics: levelLog 9", "TestStatistics: pay o1 6",
                "TestStatistics: registered u1", "TestStatistics: exitGame"), logs("TestStatistics"));
        // The statistics wrapper reports pay as supported, while the channel wrapper in the next
        // test does not.
        assertTrue(YYStatistics.getInstance().isSupportMethod("pay"));
    }

    @Test
    public void channelQueriesAnswerFromTheFirstChannel() throws Exception {
        SdkTestSupport.startGame();
        YYChannels channels = YYChannels.getInstance();
        // With the discovered channel, the channel number is empty, pay is unsupported and the
        // calls with null arguments return without throwing.
        assertEquals("", channels.sdkChannelNumber());
        assertFalse(channels.isSupportMethod("pay"));
        channels.serverCanEnter("s1", "r1", null);
        channels.openGMStore(null, null, null);
        assertTrue(channels.isBrabeVelSDK());

        // isBrabeVelSDK is true with the discovered channel and turns false after a second channel
        // instance is added.
        channels.addYyChannels(new ShunChenSDK());
        assertFalse(channels.isBrabeVelSDK());
    }

    @Test
    @Config(application = PluginApplication.class)
    public void pluginApplicationForwardsItsLifecycleToTheChannel() {
        PluginApplication app = (PluginApplication) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        app.onLowMemory();
        // The trim level 40 reaches the channel SDK unchanged.
        app.onTrimMemory(40);
        app.onTerminate();

        assertEquals(Arrays.asList("ShunChenVSDK: onApplicationAttachBaseContext", "ShunChenVSDK: onApplicationCreate",
                "ShunChenVSDK: onApplicationConfigurationChanged", "ShunChenVSDK: onAppLowMemory",
                "ShunChenVSDK: onAppTrimMemory 40", "ShunChenVSDK: onAppTerminate"), logs("ShunChenVSDK"));
    }
}
