/*
 * Robolectric tests for the channel flow through YYChannels: init, login passing the channel user
 * to the game, account-switch and logout callbacks, role reports and channel pay. @Before starts a
 * fresh game, but init runs only when a test calls initChannel, which lets one test show that
 * login does nothing before init. Results reach the answers list through loginCallBack or the pay
 * callbacks. Side effects are read back from log lines filtered by tag, including the report and
 * pay tags the channel writes.
 */
package com.brabevel.other.sdk;

import static com.brabevel.SdkTestSupport.idle;
import static com.brabevel.SdkTestSupport.idleUntil;
import static com.brabevel.SdkTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brabevel.SdkTestSupport;
import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private Activity activity;
    /**
     * Game-side callback results in the order they arrive.
     */
    private final List<String> answers = new ArrayList<>();
    /** Logs each answer and returns a user with this token. */
    private String accessToken = "game-token";
    /**
     * Records the channel id, sub id and user JSON as one space-separated string. It then answers
     * at once through userBeanReturn with a user carrying the current accessToken, so changing
     * accessToken before a login changes what the SDK receives.
     */
    private final LoginCallBack loginCallBack = new LoginCallBack() {
        @Override
        public void loginData(String channelId, String channelSonId, String userData, LoginDataCallBack loginDataCallBack) {
            answers.add(channelId + " " + channelSonId + " " + userData);
            UserDataBean user = new UserDataBean();
            user.setAccess_token(accessToken);
            loginDataCallBack.userBeanReturn(user);
        }

        @Override
        public void switchAccount() {
            answers.add("switchAccount");
        }
    };

    @Before
    public void startGame() throws Exception {
        activity = SdkTestSupport.startGame();
    }

    /**
     * Inits the channel plugins with false and a null callback, then drains the main looper so the
     * posted init work has run.
     */
    private void initChannel() {
        YYSDK.getInstance().initChannelsSDK(activity, false, null);
        idle();
    }

    @Test
    public void initReportsStatusOneAndHandsTheConsentOn() {
        // The logs from @Before are cleared so only init's lines are compared. In order they are
        // the wrapper's init line, the channel SDK's init and onCreate, and the consent reaching
        // the statistics plugin as true.
        ShadowLog.reset();
        initChannel();
        assertEquals(Arrays.asList("YYSDK:  | ShunChenSDK | init", "ShunChenVSDK: init", "ShunChenVSDK: onCreate",
                "TestStatistics: agreementStatus true"), logs("YYSDK", "ShunChenVSDK", "TestStatistics"));
    }

    @Test
    public void loginHandsTheChannelUserToTheGameAndStartsAds() throws Exception {
        initChannel();
        YYChannels.getInstance().login(activity, loginCallBack);
        // The answer arrives asynchronously, so idleUntil drains the looper and polls for up to 10
        // s until the ad-order line is logged.
        idleUntil(() -> logs("YYSDK").stream().anyMatch(l -> l.contains("广告订单：AD")));

        assertEquals(1, answers.size());
        // The answer starts with channel id 116 and sub id 145; the rest is the user JSON.
        assertTrue(answers.get(0).startsWith("116 145 "));
        JSONObject user = new JSONObject(answers.get(0).substring("116 145 ".length()));
        // suid comes from the channel plugin, and the username is "player" followed by that suid;
        // the token is only checked to be non-empty.
        assertEquals(ShunChenSDK.suid, user.getString("suid"));
        assertEquals("player" + ShunChenSDK.suid, user.getString("username"));
        assertFalse(user.getString("token").isEmpty());
        // A returned user with a non-empty token leads to the ad plugin being initialised.
        assertTrue(logs("YYSDK").contains("YYSDK:  | ShunChenAD | init"));
    }

    @Test
    public void loginStopsEarlyBeforeInitAndAUserWithoutTokenStartsNoAds() {
        // Before init, login returns without calling the game.
        YYChannels.getInstance().login(activity, loginCallBack);
        idle();
        assertEquals(0, answers.size());

        // After init, a user with an empty token still reaches the game once, but no ad plugin
        // init is logged.
        accessToken = "";
        initChannel();
        YYChannels.getInstance().login(activity, loginCallBack);
        idle();
        assertEquals(1, answers.size());
        assertFalse(logs("YYSDK").contains("YYSDK:  | ShunChenAD | init"));
    }

    @Test
    public void switchAndLogoutReachTheGame() {
        // switchAccountLogin reaches the game's switchAccount even though no init ran and login
        // returned nothing.
        YYChannels.getInstance().login(activity, loginCallBack);
        YYChannels.getInstance().switchAccountLogin();
        idle();
        assertEquals(Arrays.asList("switchAccount"), answers);

        // The logout, account-switch and code-8 result callbacks together add three answers,
        // making four in all.
        ShunChenVSDK.getInstance().getOverallCall().onLogout();
        ShunChenVSDK.getInstance().getOverallCall().onSwitchoverAccount("other");
        ShunChenVSDK.getInstance().getOverallCall().onCallResult(8, "logged out");
        idle();
        assertEquals(4, answers.size());
    }

    @Test
    public void roleReportsAndExitSubmitTheStoredRole() {
        YYChannels channels = YYChannels.getInstance();
        // The non-numeric server id "abc" is reported as serverID=1, while "12" below is reported
        // as 12.
        channels.creatingRole("r1", "hero", "abc", "S1", 5, "tag");
        channels.loginRole("r2", "knight", "12", "S12", 6);
        channels.levelLog("r2", "knight", "12", "S12", 7);
        // exitGame answers the game's callback and submits a report built from the stored role.
        channels.exitGame(() -> answers.add("exit"));
        idle();
        assertEquals(Arrays.asList("exit"), answers);

        // There are four reports in order: dataType 2 for create, 3 for role login, 4 for level-up
        // and 5 for exit. The exit report reuses the last role, r2 knight, at level 7 from
        // levelLog.
        List<String> reports = logs("ShunChenVUser");
        assertEquals(4, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("dataType=2, suid=" + ShunChenSDK.suid));
        assertTrue(reports.get(0), reports.get(0).contains("serverID=1, serverName=S1, roleID=r1, roleName=hero, roleLevel=5"));
        assertTrue(reports.get(1), reports.get(1).contains("dataType=3") && reports.get(1).contains("serverID=12, serverName=S12, roleID=r2, roleName=knight, roleLevel=6"));
        assertTrue(reports.get(2), reports.get(2).contains("dataType=4") && reports.get(2).contains("roleLevel=7"));
        assertTrue(reports.get(3), reports.get(3).contains("dataType=5") && reports.get(3).contains("roleID=r2, roleName=knight, roleLevel=7"));
    }

    @Test
    public void channelPayAnswersUnpaid() {
        UserDataBean user = new UserDataBean();
        user.setGoods_id("g1");
        // The goods id g1 is read from the user bean, not from the other arguments.
        YYChannels.getInstance().pay("order1", "600", "60 gems", "gems", "r1", "hero", "1", "S1", 3, "ext", user, SdkTestSupport.payAnswersInto(answers));
        idle();

        // The channel pay answers payFailed. Its pay log shows order1 as both extension and
        // orderID, g1 as productId, and "gems" as both product name and description.
        assertEquals(Arrays.asList("payFailed"), answers);
        String pay = logs("ShunChenVPay").get(0);
        assertTrue(pay, pay.contains("extension=order1, price=600, productId=g1, productName=gems, productDesc=gems, roleId=r1"));
        assertTrue(pay, pay.contains("orderID=order1"));
    }
}
