/*
 * Holds one product from the selection library: its title, picture and item links, the original
 * and discounted prices as strings, and a status string.
 */
package com.garbezo.xiaoba.life.module.trade.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 淘宝客选品库商品
 */
public class TaobaoGoodsBean extends JavaBean {
    private String title;
    private String pict_url;
    private String item_url;
    private String reserve_price; // 原价
    private String zk_final_price; // 折扣价
    private String status; // "0": 已下线

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only status and title can be changed after the object is filled. Setting status to "0" puts
     * the item in the offline state named in the field's comment.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
