/*
 * Singleton adapter implementing MWADs that plays rewarded video ads through ShunChenVAD. The host
 * stores ad data and callbacks through protocolAssignment or showRewardVideoAd. Both ad flows
 * request an ad order id from BrabeVelChannel and report it through the stored ADDataCallBack.
 * showVideoAd then also plays the ad and relays close, completion and failure to the stored
 * ADCallBack. The activity, ad data, callbacks and last order id are shared fields overwritten on
 * each call.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.shunchen.rh.sdk.p.ShunChenVAD;
import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

public class ShunChenAD implements MWADs {
    private static final ShunChenAD instance = new ShunChenAD();
    private static final String TAG = " | ShunChenAD";
    private ADCallBack adCallBack = null;
    /**
     * Starts as an empty anonymous callback instead of null, so networkPlacementId can be called
     * before protocolAssignment supplies a real one.
     */
    private ADDataCallBack adDataCallBack = new ADDataCallBack() {
    };
    private Activity activity;
    private ADDataBean adDataBean;
    private String order;

    public static ShunChenAD getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Application application) {
        LogUtil.i(TAG + " | attachBaseContext");


    }

    @Override
    public void init(Activity activity, boolean logging, ReportData reportData, String... args) {
        LogUtil.i(TAG + " | init");

        this.activity = activity;
        // init requests an order at once; adDataBean may still be null then and is passed along
        // unchanged.
        loadVideoAd();
    }

    public void loadVideoAd() {
        LogUtil.i(TAG + " | loadVideoAd");
        BrabeVelChannel.getInstance().loadADOrder(new ADDataCallBack() {
            @Override
            public void adOrder(String orderId, String dataString) {
                order = orderId;
                // Unlike showVideoAd, this path forwards the order id without checking whether it
                // is empty.
                adDataCallBack.networkPlacementId("", order, adDataBean);
            }
        });
    }

    @Override
    public void onApplicationInit(Application application, String... args) {
        LogUtil.i(TAG + " | onApplicationInit");

    }

    @Override
    public void protocolAssignment(ADDataBean adDataBean, ADCallBack adCallBack, ADDataCallBack adDataCallBack) {
        LogUtil.i(TAG + " | protocolAssignment");

        this.adCallBack = adCallBack;
        this.adDataCallBack = adDataCallBack;
        this.adDataBean = adDataBean;
    }

    @Override
    public void showRewardVideoAd(ADDataBean adDataBean, ADCallBack adCallBack, ADDataCallBack adDataCallBack) {
        LogUtil.i(TAG + " | showRewardVideoAd");
        this.adCallBack = adCallBack;
        this.adDataCallBack = adDataCallBack;
        this.adDataBean = adDataBean;
        showVideoAd();
    }

    public void showVideoAd() {
        LogUtil.i(TAG + " | start showVideoAd");
        BrabeVelChannel.getInstance().loadADOrder(new ADDataCallBack() {
            @Override
            public void adOrder(String orderId, String dataString) {
                LogUtil.i(TAG + " | load AD order: " + orderId);

                // A null or empty order id ends the flow with an error, and no ad is shown.
                if (TextUtils.isEmpty(orderId)) {
                    adCallBack.onError("广告订单获取失败");
                    return;
                }
                order = orderId;
                adDataCallBack.networkPlacementId("", order, adDataBean);
                LogUtil.i(TAG + " | show Ad");

                //显示广告
                // goods_id： 商品编号
                LogUtil.i(TAG + " | goods_id=" + adDataBean.getGoods_id());
                // ShowAD receives the new order id, ShunChenSDK.suid and the goods id from the
                // adDataBean stored by showRewardVideoAd.
                ShunChenVAD.getInstance().ShowAD(orderId, ShunChenSDK.suid, adDataBean.getGoods_id(), new ShunChenVAD.OnAdListener() {
                    @Override
                    public void regClose() {
                        //广告关闭
                        LogUtil.i(TAG + " | regClose");

                        // The listener reads the adCallBack field when each event fires, so a
                        // later showRewardVideoAd call redirects events still pending from an
                        // earlier ad.
                        adCallBack.onAdClose();
                    }

                    @Override
                    public void regSucc(String rewardID) {
                        //广告播放成功
                        LogUtil.i(TAG + " | regSucc");

                        adCallBack.onVideoComplete();
                    }

                    @Override
                    public void regfail(String errorCode, String error) {
                        //广告播放失败，播放错误回调
                        LogUtil.i(TAG + " | regfail");

                        // The code and message are joined into one string, e.g. "1001 ######
                        // timeout".
                        adCallBack.onError(errorCode + " ###### " + error);
                    }
                });
            }
        });
    }
}
