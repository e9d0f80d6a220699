/*
 * Stand-in (stubs/) for the ShunChen channel SDK, which no registry serves: the listener of a
 * payment's outcome.
 */
package com.shunchen.rh.sdk.i;

import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public interface IShunChenPayStateByGone {

    void getPayResultBySuc(ShunChenPayParamsBean payParamsBean);

    void getPayResultByFailed(Object failedBean);

    void getPayResultByErrCatch(Exception e);
}
