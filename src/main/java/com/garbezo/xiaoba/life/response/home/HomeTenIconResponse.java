package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 首页十大图标。type: 1链接，2类目，3充值中心，4汽车，5淘宝天猫，6京东，7酒店，8机票，9积分商城，10超市
 */
public class HomeTenIconResponse extends JavaBean {
    private int type;
    private String title;
    private String icon; // 网络图标
    private String url; // type为1时的链接
    private String cat_id; // type为2时的类目id
    /**
     * Local icon resource, -1 when the icon comes from the network.
     */
    private int iconRes;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getCat_id() {
        return cat_id;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Used by Gson: an icon from the server has no local resource.
     */
    public HomeTenIconResponse() {
        iconRes = -1;
    }

    public HomeTenIconResponse(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }

    public HomeTenIconResponse(int type, int iconRes, String title, int catId) {
        this(type, iconRes, title);
        this.cat_id = String.valueOf(catId);
    }
}
