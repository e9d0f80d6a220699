/*
 * Tells the caller that a step is done and the game may go on.
 */
package com.brabevel.yysdk.callback;

public interface MethodPasserCallBack {

    void onPass();
}
