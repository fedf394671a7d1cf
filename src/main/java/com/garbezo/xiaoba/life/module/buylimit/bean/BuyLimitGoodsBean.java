/*
 * Holds one goods item of a time-limited sale: the sale session and goods ids, store, self-support
 * flag, title, thumbnail, sale and original prices, price ranges, stock and the reminder flag. The
 * reminder flag has only a setter and is read through isTips. The grab flag is a boolean that
 * stays false until setGrab is called.
 */
package com.garbezo.xiaoba.life.module.buylimit.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 限时购商品
 */
public class BuyLimitGoodsBean extends JavaBean {
    private String tl_id; // 限时购场次id
    private String goods_id;
    private String storeid;
    private String is_self_support;
    private String title;
    private String thumb;
    private String activity_price; // 限时购价
    private String market_value; // 原价
    /**
     * min and max pair with min_src and max_src. Only max has a setter, so the other three cannot
     * be changed through this class.
     */
    private String min;
    private String max;
    private String min_src; // 原价最低
    private String max_src; // 原价最高
    /**
     * The stock is a string that setStock can replace, so a caller must parse it before comparing
     * it with zero.
     */
    private String stock; // 剩余库存
    private String is_message; // "1": 已设置开抢提醒
    /**
     * Whether the sale is running so the goods can be bought; set on the client from the sale status.
     */
    private boolean grab;

    public String getTl_id() {
        return tl_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(String is_self_support) {
        this.is_self_support = is_self_support;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public String getMarket_value() {
        return market_value;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin_src() {
        return min_src;
    }

    public String getMax_src() {
        return max_src;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setIs_message(String is_message) {
        this.is_message = is_message;
    }

    public boolean isGrab() {
        return grab;
    }

    public void setGrab(boolean grab) {
        this.grab = grab;
    }

    /**
     * 是否已设置开抢提醒
     */
    public boolean isTips() {
        // Only the exact string "1" counts. A null, an empty string or any other value reads as no
        // reminder.
        return "1".equals(is_message);
    }
}
