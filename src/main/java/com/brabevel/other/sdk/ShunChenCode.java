/*
 * Singleton holding the login and payment callbacks supplied by the host and bridging channel-side
 * events to them. setUserLoginRet packs the channel login result into JSON and passes it, with the
 * fixed channel ids, to the login callback. A returned user with a non-empty access token then
 * triggers ad initialization. closePay and payFailed forward only when a payment callback is set,
 * while verificationData requires one.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ShunChenCode {
    private static final ShunChenCode instance = new ShunChenCode();
    public final String CHANNEL_ID = "116";
    public final String CHANNEL_SON_ID = "145";
    private LoginCallBack loginCallBack;
    private PayStatusCallBack payStatusCallBack;

    public ShunChenCode() {

    }

    public static ShunChenCode getInstance() {
        return instance;
    }

    public void closePay() {
        if (payStatusCallBack != null) {
            payStatusCallBack.closePay();
        }
    }

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void payFailed() {
        if (payStatusCallBack != null) {
            payStatusCallBack.payFailed();
        }
    }

    public void verificationData() {
        // Reports code 0 with an empty message; setPayStatusCallBack must be called first or this
        // throws NullPointerException.
        payStatusCallBack.verificationData(0, "");
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setPayStatusCallBack(PayStatusCallBack payStatusCallBack) {
        this.payStatusCallBack = payStatusCallBack;
    }

    // 渠道方登录
    public void setUserLoginRet(Activity activity, String token, String suid, String username) {
        try {
            JSONObject jsonObjectData = new JSONObject();
            // The payload looks like {"token":"t","suid":"u","username":"n"}.
            jsonObjectData.put("token", token);
            jsonObjectData.put("suid", suid);
            jsonObjectData.put("username", username);

            String userData = jsonObjectData.toString();
            LogUtil.i("渠道登录结果：" + userData);

            // setLoginCallBack must have been called first; the channel ids identify this channel
            // to the login handler.
            loginCallBack.loginData(CHANNEL_ID, CHANNEL_SON_ID, userData, new LoginDataCallBack() {
                @Override
                public void userBeanReturn(UserDataBean userDataBean) {
                    //当AccessToken 不为空时，证明已经登录并获取到了userDataBean
                    if (!TextUtils.isEmpty(userDataBean.getAccess_token())) {
                        // The (String[]) null cast passes a null varargs array itself, not an
                        // array holding one null element.
                        YYSDK.getInstance().initAD(activity, false, null, (String[]) null);
                    }
                }
            });

        } catch (JSONException e) {
            // A JSONException can only come from put, in which case the login callback is never
            // called.
            e.printStackTrace();
        }
    }
}
