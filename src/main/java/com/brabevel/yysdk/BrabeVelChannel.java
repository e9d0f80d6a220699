/*
 * The SDK's side of a channel plugin: it hands the channel's consent on to every plugin, and asks
 * the SDK's backend for ad orders.
 */
package com.brabevel.yysdk;

import com.brabevel.SdkConfig;
import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.callback.ADDataCallBack;
import com.brabevel.yysdk.utils.HttpUtil;

import org.json.JSONObject;

public class BrabeVelChannel {
    private static final BrabeVelChannel instance = new BrabeVelChannel();

    public static BrabeVelChannel getInstance() {
        return instance;
    }

    public void protocolStatus(boolean isAgreement) {
        YYSDK.getInstance().agreementStatus(isAgreement);
    }

    /**
     * Answers adOrder on the main thread with a new order id and the answer's text; a failed or
     * refused request gives an empty order id.
     */
    public void loadADOrder(final ADDataCallBack adDataCallBack) {
        HttpUtil.get(SdkConfig.getInstance().backend + "/ad/order", new HttpUtil.Answer() {
            @Override
            public void onAnswer(String text) {
                JSONObject answer = HttpUtil.accepted(text);
                String orderId = answer == null ? "" : answer.optString("order_id");
                LogUtil.i("广告订单：" + orderId);
                adDataCallBack.adOrder(orderId, text == null ? "" : text);
            }
        });
    }
}
