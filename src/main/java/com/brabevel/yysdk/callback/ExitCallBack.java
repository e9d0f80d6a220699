/*
 * The game's exit hook; the channel's quit flow calls exit once the player confirms quitting.
 */
package com.brabevel.yysdk.callback;

public interface ExitCallBack {

    void exit();
}
