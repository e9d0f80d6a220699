/*
 * Sends an order with the chosen pay method's action, and answers through the PayCallback.
 */
package com.brabevel;

public interface PayHandler {

    void payByUrl(OrderCache orderCache, String orderId, String action, PayCallback payCallback);

    void payByQrCode(OrderCache orderCache, String orderId, String action, PayCallback payCallback);

    void payByIntegral(OrderCache orderCache, String orderId, String action, PayCallback payCallback);
}
