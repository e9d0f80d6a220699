/*
 * Adapts the ShunChen channel SDK to the MWChannels interface, forwarding the host game's
 * lifecycle, login, role and payment calls to ShunChenVSDK, ShunChenVUser and ShunChenVPay.
 * onCreate registers two listeners whose results are moved to the main thread and handed on to
 * ShunChenCode, which holds the login and pay callbacks the game supplied through login and pay.
 * Init status 1 sets isInit, which login checks before starting a channel login. The role methods
 * store the current role and server in fields that sendExtraData reads, and the same fields are
 * reported again when the player confirms quitting.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

/**
 * 顺辰 SDK 文件
 */
public class ShunChenSDK implements MWChannels {

    private static final String TAG = " | ShunChenSDK";
    /**
     * Becomes true only when the overall listener registered in onCreate receives status 1; while
     * it is false, login returns without starting a channel login.
     */
    private boolean isInit = false;

    private Activity activity;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private int roleLevel;
    /**
     * Static, set from a successful token result in onTruthResult and copied into every extra-data
     * report; it stays null until such a result arrives.
     */
    public static String suid;
    /**
     * Set together with suid from the same token result.
     */
    public String username;

    private ExitCallBack exitCallBack;


    /**
     * True for a non-null string of one or more digits 0-9, so "007" gives true while "", "-3" and
     * null give false.
     */
    public static boolean isNumericString(String str){
        return str != null && str.matches("\\d+");
    }

    /**
     * Builds one ShunChenUserExtraBean from the stored role fields and submits it through
     * ShunChenVUser. Every switch branch sets the data type to the value passed in, so the
     * callers' codes go through unchanged: 2 for creatingRole, 3 for loginRole, 4 for levelLog and
     * 5 for a confirmed quit. Role fields that no role method has set yet are reported as null,
     * and the level as 0.
     */
    private void sendExtraData(int type){
        ShunChenUserExtraBean extraBean = new ShunChenUserExtraBean();
        switch (type){
            case 1:
                extraBean.setDataType(1);
                break;
            case 2:
                extraBean.setDataType(2);
                break;
            case 3:
                extraBean.setDataType(3);
                break;
            case 4:
                extraBean.setDataType(4);
                break;
            case 5:
                extraBean.setDataType(5);
                break;
            default:
                extraBean.setDataType(type);
                break;
        }

        extraBean.setSuid(suid);
        extraBean.setUsername(username);
        // 非纯数字的服务器 ID 按 1 上报
        extraBean.setServerID(isNumericString(serverId)?Integer.parseInt(serverId):1);
        extraBean.setServerName(serverName);
        extraBean.setRoleID(roleId);
        extraBean.setRoleName(roleName);
        // Concatenating with an empty string turns the int into text, so a level of 45 is sent as
        // "45".
        extraBean.setRoleLevel(roleLevel + "");
        // The money amount and the texts below are fixed values, sent with every report whatever
        // the role.
        extraBean.setMoneyNum(19999);
        extraBean.setRoleGameName("剑灵");
        extraBean.setOthers("1");
        extraBean.setGameName("功夫");
        extraBean.setMroleCTime("");
        extraBean.setRoleLevelMTime("");
        ShunChenVUser.getInstance().submitExtraData(extraBean);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        LogUtil.i(TAG + " | onCreate");

        ShunChenVSDK.getInstance().setOverallCall(new IShunChenOverallCallInter() {
            @Override
            public void onCallResult(final int status, final String msg) {
                // Each status is handled on the main thread, so isInit and the protocol status are
                // always changed there.
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "->>>: " + msg);

                        switch (status) {
                            case 1://初始化成功
                                Log.i(TAG,"初始化成功:" + msg);
                                isInit = true;

                                // Reports the protocol status to BrabeVelChannel as accepted once the
                                // channel has initialised.
                                BrabeVelChannel.getInstance().protocolStatus(true);

                                break;
                            case 2://初始化失败
                                Log.i(TAG,"初始化失败:" + msg);
                                break;

                            case 5://登录失败
                                Log.i(TAG,"登录失败:" + msg);
                                break;
                            case 4://登录成功
                                Log.i(TAG,"登录成功:" + msg);
                                break;
                            case 23://分享成功
                                Log.i(TAG,"分享成功:" + msg);
                                break;
                            case 24://分享失败
                                Log.i(TAG,"分享失败:" + msg);
                                break;
                            case 8://退出成功
                                Log.i(TAG,"退出成功:" + msg);
                                // A successful quit status becomes a switchAccount call on the
                                // game's stored login callback, just as onLogout and both
                                // switch-account callbacks below do.
                                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShunChenCode.getInstance().getLoginCallBack().switchAccount();
                                    }
                                });

                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onPayResult(ShunChenChPayBean chPayBeanResult) {

            }

            @Override
            public void onLoginCallResult(final String result) {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG,"SDK 登录成功:" + result);
                        // Only a flag on BrabeVelSDK is set here; the user's token and ids are taken
                        // from onTruthResult.
                        BrabeVelSDK.getInstance().isInitADSDK = true;
                    }
                });
            }

            @Override
            public void onTruthResult(final ShunChenLoginBean loginUserBean) {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success, suid and username are stored for later extra-data reports,
                        // then passed with the token to ShunChenCode, which holds the game's login
                        // callback. A failed result is only logged.
                        if (loginUserBean.isSuc()){
                            String token = loginUserBean.getToken();
                            suid = loginUserBean.getSuid();
                            username = loginUserBean.getUsername();

                            ShunChenCode.getInstance().setUserLoginRet(activity,token,suid,username);
                        }else {
                            Log.i(TAG,"获取Token失败");
                        }
                    }
                });
            }

            @Override
            public void onKeyDowns(int keyCode, KeyEvent event) {

            }

            @Override
            public void onLogout() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ShunChenCode.getInstance().getLoginCallBack().switchAccount();
                    }
                });
            }

            @Override
            public void onSwitchoverAccount() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ShunChenCode.getInstance().getLoginCallBack().switchAccount();
                    }
                });
            }

            @Override
            public void onSwitchoverAccount(String account) {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ShunChenCode.getInstance().getLoginCallBack().switchAccount();
                    }
                });
            }

            @Override
            public void onAffirmQuit() {
                // Submits a type 5 report using whichever role and server were stored last, then
                // tells the game to exit through the ExitCallBack that exitGame stored.
                sendExtraData(5);
                if (exitCallBack != null) {
                    exitCallBack.exit();
                }
            }

            @Override
            public void onCancelQuit() {

            }
        });

        // Pay outcomes go to ShunChenCode, which reports them to the PayStatusCallBack that pay
        // stored. An exception in the channel pay flow is handled the same way as a failure.
        ShunChenVSDK.getInstance().setGoPay(new IShunChenPayStateByGone() {
            @Override
            public void getPayResultBySuc(ShunChenPayParamsBean payParamsBean) {
                Log.i(TAG, "----支付状态----支付成功");
                ShunChenCode.getInstance().verificationData();
            }

            @Override
            public void getPayResultByFailed(Object failedBean) {
                Log.i(TAG, "----支付状态----支付失败");
                ShunChenCode.getInstance().payFailed();
            }

            @Override
            public void getPayResultByErrCatch(Exception e) {
                Log.i(TAG, "----支付状态----支付失败");
                ShunChenCode.getInstance().payFailed();
            }
        });
    }

    @Override
    public void attachBaseContext(Application base) {
        LogUtil.i(TAG + " | attachBaseContext");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        LogUtil.i(TAG + " | onSaveInstanceState");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.i(TAG + " | onConfigurationChanged");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG + " | onActivityResult");

        ShunChenVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity activity) {
        LogUtil.i(TAG+" | onDestroy");

        ShunChenVSDK.getInstance().onDestroy();
    }

    /**
     * 初始化
     * @param activity 主 Activity
     * @param reportData 数据上报接口
     * @param objs 预留参数
     */
    @Override
    public void init(Activity activity, boolean isDebug, final ReportData reportData, final String... objs) {
        LogUtil.i(TAG + " | init");

        // The activity is stored first, then init and onCreate are called on the channel SDK in
        // that order. Success is reported as status 1 to the listener registered in onCreate.
        this.activity = activity;

        ShunChenVSDK.getInstance().init(activity);
        ShunChenVSDK.getInstance().onCreate();
    }

    @Override
    public void onApplicationInit(Application application, String... objs) {
        LogUtil.i(TAG + " | onApplicationInit");
    }

    @Override
    public void onStart(Activity activity) {
        LogUtil.i(TAG + " | onStart");

        // These activity lifecycle methods forward to the matching ShunChenVSDK methods. The
        // channel's own onCreate is called from init instead.
        ShunChenVSDK.getInstance().onStart();
    }

    @Override
    public void onResume(Activity activity) {
        LogUtil.i(TAG + " | onResume");

        ShunChenVSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        LogUtil.i(TAG + " | onPause");
        ShunChenVSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        LogUtil.i(TAG + " | onStop");
        ShunChenVSDK.getInstance().onStop();
    }

    /**
     * 退出账号
     * @param exitCallBack 退出回调接口
     */
    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        LogUtil.i(TAG + " | exitGame");
        this.exitCallBack = exitCallBack;
        // A confirmed quit comes back through onAffirmQuit, which submits a type 5 report and
        // calls the ExitCallBack.
        ShunChenVUser.getInstance().exit();
    }

    /**
     * 登录 SDK
     * @param activity 主 Activity
     * @param loginCallBack 登录回调接口
     */
    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        LogUtil.i(TAG + " | login");
        this.activity = activity;

        // The callback is stored before the init check, so even when login returns early, later
        // logout and switch-account statuses can still call switchAccount on it.
        ShunChenCode.getInstance().setLoginCallBack(loginCallBack);

        // If status 1 has not arrived yet, the call ends here, and no channel login starts until
        // login is called again.
        if (!isInit){
            LogUtil.i(TAG + " | is not init ...");
            return;
        }
        ShunChenVUser.getInstance().login();
    }

    /**
     * SDK 账号切换
     */
    @Override
    public void switchAccountLogin() {
        LogUtil.i(TAG + " | switchAccountLogin");
        // Only asks ShunChenVUser to switch; no local state is cleared, so suid and the role
        // fields keep their old values until new results overwrite them.
        ShunChenVUser.getInstance().switchLogin();
    }

    /**
     * 登录角色
     * @param roleId 游戏角色 ID
     * @param roleName 游戏角色名称
     * @param serverId 服务器 ID
     * @param serverName 服务器名称
     * @param roleLevel 角色等级
     */
    @Override
    public void loginRole(String roleId, String roleName, String serverId, String serverName, int roleLevel) {
        LogUtil.i(TAG + " | loginRole");
        // All three role methods overwrite the same five fields before reporting, so the next
        // report, including a quit report, uses the latest values.
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleLevel = roleLevel;

        sendExtraData(3);
    }

    /**
     * 创建角色
     * @param roleId 游戏角色 ID
     * @param roleName 游戏角色名称
     * @param serverId 服务器 ID
     * @param serverName 服务器名称
     * @param roleLevel 角色等级
     * @param extraTag 额外参数
     */
    @Override
    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int roleLevel, String extraTag) {
        LogUtil.i(TAG + " | creatingRole");
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleLevel = roleLevel;

        sendExtraData(2);
    }

    /**
     * 角色升级
     * @param roleId 游戏角色 ID
     * @param roleName 游戏角色名称
     * @param serverId 服务器 ID
     * @param serverName 服务器名称
     * @param roleLevel 角色等级
     */
    @Override
    public void levelLog(String roleId, String roleName, String serverId, String serverName, int roleLevel) {
        LogUtil.i(TAG+" | levelLog");
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleLevel = roleLevel;

        sendExtraData(4);
    }

    /**
     * 支付
     * @param cporderid CP 订单号
     * @param cent 支付价格
     * @param productexplain 物品说明
     * @param productname 物品名称
     * @param roleid 角色 ID
     * @param rolename 角色名称
     * @param serverId 服务器 ID
     * @param serverName 服务器名称
     * @param rolelevel 角色等级
     * @param extension 回调参数
     * @param userDataBean UserData 信息
     * @param payStatusCallBack 支付回调接口
     */
    @Override
    public void pay(String cporderid, String cent, String productexplain, String productname, String roleid, String rolename, String serverId, String serverName, int rolelevel, String extension,
                    UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        LogUtil.i(TAG + " | pay");

        // Stored first, so the pay listener registered in onCreate can report the result to this
        // callback through ShunChenCode.
        ShunChenCode.getInstance().setPayStatusCallBack(payStatusCallBack);

        ShunChenPayParamsBean bean = new ShunChenPayParamsBean();

        // The buy count and coin number are fixed. The price string is passed through unchanged,
        // so it keeps whatever unit the caller used in cent.
        bean.setBuyNum(1);
        bean.setCoinNum(100);
        // The game's order number is sent twice, once as the extension and once as the order ID.
        bean.setExtension(cporderid);
        bean.setPrice(cent);
        // userDataBean must not be null, since its goods id is read directly.
        bean.setProductId(userDataBean.getGoods_id());
        bean.setProductName(productname);// 商品名称
        // The product name also fills the description.
        bean.setProductDesc(productname);// 商品描述
        bean.setRoleId(roleid);//角色ID
        bean.setRoleLevel(rolelevel);//角色等级
        bean.setRoleName(rolename);//角色名称
        bean.setServerId(serverId);//服务器ID
        bean.setServerName(serverName);//服务器名称
        bean.setVip("vip1");//角色VIP等级
        bean.setOrderID(cporderid);//cp自定义订单号

        LogUtil.i(TAG + " | 渠道支付参数：" + bean.toString());
        ShunChenVPay.getInstance().pay(bean);
    }
}
