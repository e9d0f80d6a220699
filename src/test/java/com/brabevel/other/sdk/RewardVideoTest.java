/*
 * Robolectric tests for rewarded video through YYADs: a normal play, a failed order request, an
 * order handed over during ad init, and the error when no ad plugin is registered. Every test
 * starts a fresh game and gives the shared ad bean goods id g9. The callbacks append to events, so
 * the exact sequence can be compared.
 */
package com.brabevel.other.sdk;

import static com.brabevel.SdkTestSupport.idle;
import static com.brabevel.SdkTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brabevel.SdkConfig;
import com.brabevel.SdkTestSupport;
import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.plugins.PluginFactory;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Shared ad bean. The data callback checks by identity that the SDK hands back this same
     * instance.
     */
    private final ADDataBean adData = new ADDataBean();
    private final ADCallBack adCallBack = new ADCallBack() {
        @Override
        public void onError(String error) {
            events.add("error " + error);
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }
    };
    /**
     * Digits in the order id are masked to N, so an id made of AD plus digits compares as "ADN"
     * whatever its digits. The trailing true or false records whether the bean passed back is
     * adData itself.
     */
    private final ADDataCallBack adDataCallBack = new ADDataCallBack() {
        @Override
        public void networkPlacementId(String placementId, String orderId, ADDataBean adDataBean) {
            events.add("order " + orderId.replaceAll("\\d+", "N") + " " + (adDataBean == adData));
        }
    };

    @Before
    public void startGame() throws Exception {
        activity = SdkTestSupport.startGame();
        adData.setGoods_id("g9");
    }

    @Test
    public void rewardVideoGetsAnOrderThenPlaysToTheEnd() throws Exception {
        YYADs.getInstance().showRewardVideoAd(adData, adCallBack, adDataCallBack);
        // Order, completion and close arrive in that order; the test waits for close because it is
        // the last event.
        idleUntil(() -> events.contains("close"));
        assertEquals(Arrays.asList("order ADN true", "complete", "close"), events);
    }

    @Test
    public void rewardVideoWithNoOrderEndsInAnError() throws Exception {
        // The backend's address is a final setting; pointing it at a path that the backend lacks
        // makes the order request fail.
        Field backend = SdkConfig.class.getField("backend");
        // setAccessible lets reflection write this instance field even though it is final.
        backend.setAccessible(true);
        String address = SdkConfig.getInstance().backend;
        // Appending "/missing" keeps the same host but points the order request at a path that
        // fails.
        backend.set(SdkConfig.getInstance(), address + "/missing");
        try {
            YYADs.getInstance().showRewardVideoAd(adData, adCallBack, adDataCallBack);
            idleUntil(() -> !events.isEmpty());
        } finally {
            backend.set(SdkConfig.getInstance(), address);
        }
        // A failed order request ends in a single error, with no order, completion or close event
        // before it.
        assertEquals(Arrays.asList("error 广告订单获取失败"), events);
    }

    @Test
    public void initADHandsTheAssignedCallbackANewOrder() throws Exception {
        // The bean and callbacks are assigned first; initAD then obtains an order and passes it,
        // with the same bean, to the assigned data callback.
        YYADs.getInstance().protocolAssignment(adData, adCallBack, adDataCallBack);
        YYSDK.getInstance().initAD(activity, false, null);
        idleUntil(() -> !events.isEmpty());
        assertEquals(Arrays.asList("order ADN true"), events);
    }

    @Test
    public void withNoAdPluginTheGameGetsAnError() throws Exception {
        // Registering an empty set for MWADs and then re-attaching YYADs leaves no ad plugin. Both
        // showing and assignment then report the same error to the game.
        PluginFactory.registerPlugin(MWADs.class, new HashSet<>());
        YYADs.getInstance().attachBaseContext(RuntimeEnvironment.getApplication());
        YYADs.getInstance().showRewardVideoAd(adData, adCallBack, adDataCallBack);
        YYADs.getInstance().protocolAssignment(adData, adCallBack, adDataCallBack);
        idle();
        assertEquals(Arrays.asList("error 暂无广告", "error 暂无广告"), events);
    }
}
