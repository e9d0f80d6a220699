/*
 * Sends an order to the backend at the pay domain plus the pay method's action, off the main
 * thread. On the main thread the answer becomes a UserDataBean for the PayCallback: a pay page or a
 * QR code for url and qrcode, platform currency for a paid integral order. A failed request, a
 * refusal or an unpaid integral order is an orderFailed.
 */
package com.brabevel;

import android.app.Activity;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.HttpUtil;

import org.json.JSONObject;

public class DefaultPayHandler implements PayHandler {
    public final Activity activity;

    public DefaultPayHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void payByUrl(OrderCache orderCache, String orderId, String action, PayCallback payCallback) {
        sendOrder("url", orderId, action, payCallback);
    }

    @Override
    public void payByQrCode(OrderCache orderCache, String orderId, String action, PayCallback payCallback) {
        sendOrder("qrcode", orderId, action, payCallback);
    }

    @Override
    public void payByIntegral(OrderCache orderCache, String orderId, String action, PayCallback payCallback) {
        sendOrder("integral", orderId, action, payCallback);
    }

    private void sendOrder(final String type, final String orderId, String action, final PayCallback payCallback) {
        HttpUtil.get(HttpUtil.orderUrl(SdkConfig.getInstance().payDomain + action, orderId), new HttpUtil.Answer() {
            @Override
            public void onAnswer(String text) {
                LogUtil.i("下单结果：" + text);
                JSONObject answer = HttpUtil.accepted(text);
                if (answer == null || ("integral".equals(type) && !answer.optBoolean("paid"))) {
                    payCallback.orderFailed();
                    return;
                }
                UserDataBean data = new UserDataBean();
                data.setOrder_id(answer.optString("order_id", orderId));
                data.setUrl(answer.optString("url"));
                if ("url".equals(type)) {
                    payCallback.addPullUpPayment(data);
                } else if ("qrcode".equals(type)) {
                    payCallback.addQRCodePullUpPayment(data);
                } else {
                    payCallback.addPlatformCurrencyPayment(data);
                }
            }
        });
    }
}
