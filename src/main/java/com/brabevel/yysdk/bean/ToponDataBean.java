/*
 * Holds an app ID, an app key and an ad slot ID as plain strings that are set and read through
 * accessors with no checks. The fields stay null until set.
 */
package com.brabevel.yysdk.bean;

public class ToponDataBean {
    private String topon_appid;//游戏appId
    private String topon_appkey;//游戏appkey
    private String topon_ad_id;//广告位ID


    public String getTopon_ad_id() {
        return topon_ad_id;
    }

    public String getTopon_appid() {
        return topon_appid;
    }

    public String getTopon_appkey() {
        return topon_appkey;
    }

    public void setTopon_ad_id(String topon_ad_id) {
        this.topon_ad_id = topon_ad_id;
    }

    public void setTopon_appid(String topon_appid) {
        this.topon_appid = topon_appid;
    }

    public void setTopon_appkey(String topon_appkey) {
        this.topon_appkey = topon_appkey;
    }

    @Override
    public String toString() {
        // Unlike ADDataBean, the output starts with the class name, and unset fields print as
        // 'null' inside quotes.
        return "ToponDataBean{" +
                "topon_appid='" + topon_appid + '\'' +
                ", topon_appkey='" + topon_appkey + '\'' +
                ", topon_ad_id='" + topon_ad_id + '\'' +
                '}';
    }
}
