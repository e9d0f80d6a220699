/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: a channel pay result.
 */
package com.shunchen.rh.sdk.b;

public class ShunChenChPayBean {
}
