/*
 * Carries the goods id, SKU id and manager member id for an immediate purchase, all as strings
 * returned as set, so any of them may be null.
 */
package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * The goods an H5 page buys at once.
 */
public class UltraPayBean extends JavaBean {

    private String goods_id;
    private String sku_id;
    private String manager_member_id;

    public String getGoods_id() {
        return goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getManager_member_id() {
        return manager_member_id;
    }
}
