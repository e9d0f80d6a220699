/*
 * The game's hook for a server-entry check.
 */
package com.brabevel.yysdk.callback;

public interface ServerCanEnterCallBack {
}
