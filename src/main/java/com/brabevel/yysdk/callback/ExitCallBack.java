/*
 * The game's exit hook; the channel's quit flow takes it.
 */
package com.brabevel.yysdk.callback;

public interface ExitCallBack {
}
