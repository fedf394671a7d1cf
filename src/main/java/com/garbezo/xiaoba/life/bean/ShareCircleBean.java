/*
 * Mutable holder of a shared goods poster. Each field has a plain getter and setter with no
 * checks.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * A goods poster shared to the moments: picture, goods, price and type.
 */
public class ShareCircleBean {

    private String imageUrl;
    private String goodsName;
    /**
     * Field names mix underscores (goods_type, is_typ_goods) with camel case, and the accessor
     * names follow each field's own spelling.
     */
    private String goods_type;
    private String goodId;
    /**
     * The price is text, so it is shown as given.
     */
    private String price;
    /**
     * An int flag that reads as 0 until set.
     */
    private int is_typ_goods;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_typ_goods() {
        return is_typ_goods;
    }

    public void setIs_typ_goods(int is_typ_goods) {
        this.is_typ_goods = is_typ_goods;
    }
}
