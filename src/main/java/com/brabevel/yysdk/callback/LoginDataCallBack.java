/*
 * Takes the game's user data back after a channel login.
 */
package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.UserDataBean;

public interface LoginDataCallBack {

    void userBeanReturn(UserDataBean userDataBean);
}
