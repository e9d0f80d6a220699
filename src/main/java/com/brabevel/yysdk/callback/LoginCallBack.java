/*
 * The game's answer for a channel login: the channel ids and the user's data as JSON, and a
 * callback through which the game returns its own user data; switchAccount when the player
 * switches or logs out.
 */
package com.brabevel.yysdk.callback;

public interface LoginCallBack {

    void loginData(String channelId, String channelSonId, String userData, LoginDataCallBack loginDataCallBack);

    void switchAccount();
}
