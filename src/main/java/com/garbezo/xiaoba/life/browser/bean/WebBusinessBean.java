/*
 * Holds string identifiers and URLs: goods id, route URL, advertisement URL, classify id and shop
 * id. The accessors only read and write fields. Names mix camelCase and underscore styles (goodsId
 * beside route_url), so any mapping by field name must match these exact spellings.
 */
package com.garbezo.xiaoba.life.browser.bean;

public class WebBusinessBean {
    private String goodsId;
    private String route_url;
    private String adv_url;
    /**
     * Capitalised "ID" ending, unlike goodsId and shopId.
     */
    private String classifyID;
    /*店铺id*/
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public String getClassifyID() {
        return classifyID;
    }

    public void setClassifyID(String classifyID) {
        this.classifyID = classifyID;
    }

    public String getRoute_url() {
        return route_url;
    }

    public void setRoute_url(String route_url) {
        this.route_url = route_url;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
