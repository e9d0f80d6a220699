/*
 * One pay method: its name, the backend action that takes the order, its type (url, qrcode or
 * integral), the referer host of its page, and the balance of an integral method.
 */
package com.brabevel.yysdk.bean;

public class PayTypeBean {
    private String name;//支付方式名称
    private String action;//下单接口
    private String type;//支付类型
    private String host;//支付页面来源
    private String integral;//积分余额

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public String getIntegral() {
        return integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
