/*
 * The game's answer for a payment: closed by the player, failed, or verified.
 */
package com.brabevel.yysdk.callback;

public interface PayStatusCallBack {

    void closePay();

    void payFailed();

    void verificationData(int code, String data);
}
