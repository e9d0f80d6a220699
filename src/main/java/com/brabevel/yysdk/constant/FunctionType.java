/*
 * The kind of GM store page that openGMStore opens.
 */
package com.brabevel.yysdk.constant;

public enum FunctionType {
}
