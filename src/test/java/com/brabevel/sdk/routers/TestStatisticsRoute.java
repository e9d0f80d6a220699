/*
 * Fills only the statistics map of the three it is handed, with a single LoggingStatistics under
 * the key "test"; the channel and ad maps come back as they were passed. LoggingStatistics keeps
 * no state and funnels every callback into one Log.i line, so a test can see which calls reached
 * the plug-in and in what order.
 */
package com.brabevel.sdk.routers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.HashMap;

/** The tests' route: registers one statistics plug-in that logs each call under "TestStatistics". */
public class TestStatisticsRoute implements IRouteLoad {

    @Override
    public void onInitStatistics(HashMap<String, Object> plugins) {
        // HashMap keeps one value per key, so a second call with the same map replaces this
        // instance rather than adding another.
        plugins.put("test", new LoggingStatistics());
    }

    @Override
    public void onInitChannels(HashMap<String, Object> plugins) {
    }

    @Override
    public void onInitADs(HashMap<String, Object> plugins) {
    }

    /**
     * Static and stateless, so it can be built without a route, and any two instances log alike.
     */
    public static class LoggingStatistics implements MWStatistics {
        /**
         * Every callback goes through here, so changing the tag or level changes all of them at
         * once.
         */
        private static void log(String call) {
            Log.i("TestStatistics", call);
        }

        @Override public void attachBaseContext(Application application) { log("attachBaseContext"); }
        @Override public void onApplicationInit(Application application, String... args) { log("onApplicationInit"); }
        /**
         * Only the debug flag is logged, so init(activity, true, data) writes "init true";
         * reportData and args are dropped.
         */
        @Override public void init(Activity activity, boolean isDebug, ReportData reportData, String... args) { log("init " + isDebug); }
        @Override public void agreementStatus(boolean isAgreement) { log("agreementStatus " + isAgreement); }
        /**
         * The map prints through HashMap.toString, so action("login", {k=1}) logs "action login
         * {k=1}", and a null map prints as "null".
         */
        @Override public void action(String action, HashMap<String, Object> hashMap) { log("action " + action + " " + hashMap); }
        @Override public void creatingRole(String roleName) { log("creatingRole " + roleName); }
        @Override public void levelLog(int roleLevel) { log("levelLog " + roleLevel); }
        /**
         * productName, isSuccess and payType are not logged, so a failed and a successful pay with
         * the same order and amount write the same line.
         */
        @Override public void pay(String orderId, String productName, String amount, boolean isSuccess, int payType) { log("pay " + orderId + " " + amount); }
        @Override public void registered(String userId) { log("registered " + userId); }
        @Override public void exitGame() { log("exitGame"); }
        /**
         * Answers true for every name, null included, so a caller that checks support first always
         * goes on to call.
         */
        @Override public boolean isSupportMethod(String methodName) { return true; }
        /**
         * savedInstanceState is ignored; each lifecycle callback logs only its own name.
         */
        @Override public void onCreate(Activity activity, Bundle savedInstanceState) { log("onCreate"); }
        @Override public void onStart(Activity activity) { log("onStart"); }
        @Override public void onResume(Activity activity) { log("onResume"); }
        @Override public void onPause(Activity activity) { log("onPause"); }
        @Override public void onStop(Activity activity) { log("onStop"); }
        @Override public void onDestroy(Activity activity) { log("onDestroy"); }
    }
}
