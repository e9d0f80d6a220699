/*
 * The SDK's own state for the game's Activity: the loading dialog shown while an order is sent,
 * the chosen pay channel, the screen orientation, the checks of cached orders, and the exit that
 * goes through the channel.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brabevel.OrderCache;
import com.brabevel.PayState;
import com.brabevel.SdkConfig;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.HttpUtil;

import org.json.JSONObject;

public class BrabeVelSDK {
    private static final BrabeVelSDK instance = new BrabeVelSDK();
    /**
     * Set once the channel reports a login.
     */
    public boolean isInitADSDK = false;
    public String payChannel;
    public ProgressDialog loadDialog;
    private Activity activity;

    public static BrabeVelSDK getInstance() {
        return instance;
    }

    /**
     * Gives the SDK the game's Activity; the pay screens need it.
     */
    public void init(Activity activity) {
        this.activity = activity;
        loadDialog = new ProgressDialog(activity);
        loadDialog.setMessage("加载中...");
        loadDialog.setCancelable(false);
    }

    /**
     * The Activity's orientation: 2 is landscape, 1 portrait.
     */
    public int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    public void exitGame(ExitCallBack exitCallBack) {
        YYChannels.getInstance().exitGame(exitCallBack);
    }

    /**
     * Asks the backend about each cached order. A paid one leaves the cache and is reported through
     * verificationData, an unpaid one through payFailed; with no order left, paying ends.
     */
    public void checkingOrder(final PayStatusCallBack payStatusCallBack) {
        if (OrderCache.getInstance().getOrders().isEmpty()) {
            PayState.Paying = false;
        }
        for (final String orderId : OrderCache.getInstance().getOrders()) {
            HttpUtil.get(HttpUtil.orderUrl(SdkConfig.getInstance().payDomain + "/order/check", orderId), new HttpUtil.Answer() {
                @Override
                public void onAnswer(String text) {
                    JSONObject answer = HttpUtil.accepted(text);
                    LogUtil.i("订单查询：" + orderId + " " + text);
                    if (answer != null && answer.optBoolean("paid")) {
                        OrderCache.getInstance().removeOrder(orderId);
                        if (OrderCache.getInstance().getOrders().isEmpty()) {
                            PayState.Paying = false;
                        }
                        if (payStatusCallBack != null) {
                            payStatusCallBack.verificationData(0, orderId);
                        }
                    } else if (payStatusCallBack != null) {
                        payStatusCallBack.payFailed();
                    }
                }
            });
        }
    }
}
