/*
 * Holds one favourited goods item with its ids, shop link, title, thumbnail, two price strings, a
 * credit amount, a type flag and a listing status. All values are strings, so prices and credit
 * need parsing before any arithmetic, and flag checks are string comparisons such as
 * "2".equals(type) rather than ==.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 收藏的商品
 */
public class CollectGoodsBean extends JavaBean {
    private String id; // 店铺id
    private String goodsid;
    private String storeid;
    /**
     * is_self_support is kept as a raw string flag; no meaning for its values is fixed in this
     * class.
     */
    private String is_self_support;
    private String title;
    private String thumb;
    private String type; // "2": 积分商品
    private String marketprice;
    private String productprice;
    /**
     * credit1 has a getter but no setter, so only reflection or code in this class can fill it.
     */
    private String credit1;
    private String status; // "0": 已下架

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getProductprice() {
        return productprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    public String getCredit1() {
        return credit1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
