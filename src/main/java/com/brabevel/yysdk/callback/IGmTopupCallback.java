/*
 * The game's hook for the GM store.
 */
package com.brabevel.yysdk.callback;

public interface IGmTopupCallback {
}
