/*
 * Whether an order is being paid: set when a pay dialog sends one, cleared when no cached order
 * is left to check.
 */
package com.brabevel;

public class PayState {
    public static boolean Paying = false;
}
