/*
 * How a pay handler answers an order: failed, or the way to pay it (platform currency, a pay page,
 * or a QR code of the pay page).
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface PayCallback {

    void orderFailed();

    void addPlatformCurrencyPayment(UserDataBean data);

    void addPullUpPayment(UserDataBean userDataBean);

    void addQRCodePullUpPayment(UserDataBean userDataBean);
}
