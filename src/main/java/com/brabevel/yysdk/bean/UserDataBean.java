/*
 * Holds the user data that the game gets back for a login, pay or notice: the account's token,
 * the order and its goods, the pay methods offered, and the pages to show. Lists start empty, every
 * other field null or false, until set.
 */
package com.brabevel.yysdk.bean;

import java.util.ArrayList;

/**
 * Every field is a plain property with no checks: each setter stores whatever it is given, null
 * included, and each getter hands back the stored value, so callers read and fill the very lists
 * this bean holds.
 */
public class UserDataBean {
    private String access_token;//登录令牌
    private String order_id;//订单号
    private String pay_domain;//支付域名
    private String goods_id;//商品id
    private String goods_name;//商品名称
    private String pay_amount;//支付金额
    private String discount;//折扣
    /**
     * The three method lists start as empty lists rather than null, so a caller can add to them
     * through the getter, as the tests do with getPay_type().addAll, without calling a setter
     * first.
     */
    private ArrayList<PayTypeBean> pay_type = new ArrayList<>();//支付方式
    private ArrayList<PayTypeBean> pay_code_type = new ArrayList<>();//扫码支付方式
    private ArrayList<PayTypeBean> integral_type = new ArrayList<>();//积分支付方式
    private String url;//支付页面地址
    private String open_url;//公告页面地址
    /**
     * A primitive field, so it reads false until setIs_close_game(true) is called.
     */
    private boolean is_close_game;//关闭公告时是否退出游戏

    public String getAccess_token() {
        return access_token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_domain() {
        return pay_domain;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Returns the field itself, not a copy, so a method added to the returned list shows in this
     * bean.
     */
    public ArrayList<PayTypeBean> getPay_type() {
        return pay_type;
    }

    public ArrayList<PayTypeBean> getPay_code_type() {
        return pay_code_type;
    }

    public ArrayList<PayTypeBean> getIntegral_type() {
        return integral_type;
    }

    public String getUrl() {
        return url;
    }

    public String getOpen_url() {
        return open_url;
    }

    public boolean isIs_close_game() {
        return is_close_game;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_domain(String pay_domain) {
        this.pay_domain = pay_domain;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Replaces the held list with the argument; methods added to the old list are no longer seen
     * here, and a null argument makes getPay_type return null.
     */
    public void setPay_type(ArrayList<PayTypeBean> pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_code_type(ArrayList<PayTypeBean> pay_code_type) {
        this.pay_code_type = pay_code_type;
    }

    public void setIntegral_type(ArrayList<PayTypeBean> integral_type) {
        this.integral_type = integral_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public void setIs_close_game(boolean is_close_game) {
        this.is_close_game = is_close_game;
    }
}
