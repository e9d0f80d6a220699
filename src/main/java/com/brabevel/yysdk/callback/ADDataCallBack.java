/*
 * Ad order data: adOrder gives an order id from the SDK's backend, networkPlacementId hands the
 * order of the ad about to play to the game. Both are no-ops unless overridden.
 */
package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.ADDataBean;

public interface ADDataCallBack {

    default void adOrder(String orderId, String data) {
    }

    default void networkPlacementId(String placementId, String orderId, ADDataBean adDataBean) {
    }
}
