/*
 * The game's Activity: it forwards its lifecycle to YYSDK, starts the channel, and has one method
 * for each thing the player does. It prints each answer that comes back.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Every player action starts an SDK call and returns at once. Each result arrives later through
 * the callbacks created in these methods, and ExampleGame waits on the text they record.
 */
public class GameActivity extends Activity {
    /**
     * Holds each callback's text in the order it arrived. ExampleGame matches entries by prefix
     * ("login:", "pay:", "ad: closed", "exit:"), so changing a prefix here stalls that step until
     * its ten-second limit.
     */
    public final List<String> answers = new ArrayList<>();

    /**
     * Prints the text indented with "  <- " so it lines up under the step name ExampleGame prints,
     * and records it for the waits.
     */
    private void answer(String text) {
        System.out.println("  <- " + text);
        answers.add(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK's own onCreate runs before BrabeVelSDK.init and the channel start, so it has
        // seen the Activity before either of them uses it.
        YYSDK.getInstance().onCreate(this, savedInstanceState);
        BrabeVelSDK.getInstance().init(this);
        YYSDK.getInstance().initChannelsSDK(this, false, null);
    }

    /**
     * Each lifecycle override calls super first and then passes the Activity on to YYSDK.
     */
    @Override
    protected void onStart() {
        super.onStart();
        YYSDK.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YYSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YYSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YYSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YYSDK.getInstance().onDestroy(this);
    }

    public void login() {
        YYChannels.getInstance().login(this, new LoginCallBack() {
            @Override
            public void loginData(String channelId, String channelSonId, String userData, LoginDataCallBack loginDataCallBack) {
                // Every login answer starts with "login:", which ExampleGame's login step waits
                // for, together with the ad order.
                answer("login: channel " + channelId + "/" + channelSonId + " " + userData);
                // The game's server would check the channel's token and answer its own user.
                UserDataBean user = new UserDataBean();
                user.setAccess_token("game-token-1");
                // Handing the user back through loginDataCallBack completes the login on the SDK
                // side; without this call the channel never gets the game's token.
                loginDataCallBack.userBeanReturn(user);
            }

            @Override
            public void switchAccount() {
                // The text lacks the "login:" prefix, so an account switch does not end
                // ExampleGame's login step.
                answer("switch account");
            }
        });
    }

    public void reportRole() {
        // The channel reads role id, role name, server id, server name, level.
        YYChannels.getInstance().loginRole("r-1001", "Hero", "7", "Server 7", 12);
        // Two reports in a row, first at level 12 and then at level 13; ExampleGame waits until
        // the channel has logged exactly two reports.
        YYChannels.getInstance().levelLog("r-1001", "Hero", "7", "Server 7", 13);
    }

    public void pay() {
        UserDataBean goods = new UserDataBean();
        // The goods id travels in a UserDataBean beside the positional arguments of pay.
        goods.setGoods_id("gems-60");
        // The channel reads order id, price, description, name, role id, role name, server id,
        // server name, level, extension.
        YYChannels.getInstance().pay("order-1001", "600", "60 gems", "60 gems", "r-1001", "Hero", "7", "Server 7", 13, "ext",
                goods, new PayStatusCallBack() {
                    @Override
                    public void closePay() {
                        // Each of the three outcomes answers with a "pay:" prefix, so any one of
                        // them ends the pay step.
                        answer("pay: closed");
                    }

                    @Override
                    public void payFailed() {
                        answer("pay: failed (unpaid)");
                    }

                    @Override
                    public void verificationData(int code, String data) {
                        answer("pay: verified " + code + " " + data);
                    }
                });
    }

    public void showRewardVideo() {
        ADDataBean adData = new ADDataBean();
        // The goods id of the reward travels with the ad request in an ADDataBean.
        adData.setGoods_id("reward-gems-5");
        YYADs.getInstance().showRewardVideoAd(adData, new ADCallBack() {
            @Override
            public void onError(String error) {
                answer("ad: error " + error);
            }

            @Override
            public void onAdClose() {
                // Only this answer ends ExampleGame's reward-video step; "video complete" and the
                // order answer do not.
                answer("ad: closed");
            }

            @Override
            public void onVideoComplete() {
                answer("ad: video complete");
            }
        }, new ADDataCallBack() {
            @Override
            public void networkPlacementId(String placementId, String orderId, ADDataBean adDataBean) {
                // Reports the order id that the ad data callback receives with the placement id.
                answer("ad: order " + orderId);
            }
        });
    }

    public void exitGame() {
        // ExitCallBack is written as a lambda, so it has a single method. The exit step waits for
        // this text and for a third channel report.
        YYChannels.getInstance().exitGame(() -> answer("exit: the game closes"));
    }
}
