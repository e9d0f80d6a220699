/*
 * Holds order and game-role details through plain getters and setters that do no validation, plus
 * integer codes for video ad events. Every field starts null, or 0 for level, until its setter is
 * called. toString prints all fields on one line for logging.
 */
package com.brabevel.yysdk.bean;

public class ADDataBean {

    /**
     * Video ad event codes, not numbered in event order: click is 3, skipped 4 and close 5. No
     * event uses 2, and an error is -1.
     */
    public static final int VIDEO_AD_SHOW = 0;
    public static final int VIDEO_AD_COMPLETE = 1;
    public static final int VIDEO_AD_CLICK = 3;
    public static final int VIDEO_AD_CLOSE = 5;
    public static final int VIDEO_AD_SKIPPED = 4;
    public static final int VIDEO_AD_ERROR = -1;


    /**
     * Level is the only numeric field; every identifier, including the order and goods IDs, is
     * kept as a string.
     */
    private int level;//角色等级
    private String cp_order_id;//订单流水号
    private String goods_id;//商品id
    private String goods_name;//商品名称
    private String role_id;//游戏角色id
    private String role_name;//游戏角色名称
    private String server_id;//服务器id
    private String server_name;//服务器名称
    private String extendParams;//透传参数


    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getLevel() {
        return level;
    }

    public String getRole_id() {
        return role_id;
    }


    public String getRole_name() {
        return role_name;
    }


    public String getServer_id() {
        return server_id;
    }


    public String getServer_name() {
        return server_name;
    }


    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }


    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    @Override
    public String toString() {
        // The output has no class-name prefix. Strings are wrapped in single quotes, so an unset
        // field appears as 'null', while level is printed bare, for example level=0.
        return "{" +
                "cp_order_id='" + cp_order_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", role_id='" + role_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", server_id='" + server_id + '\'' +
                ", server_name='" + server_name + '\'' +
                ", level=" + level +
                ", extendParams='" + extendParams + '\'' +
                '}';
    }


}
