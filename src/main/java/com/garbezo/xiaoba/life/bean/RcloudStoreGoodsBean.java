/*
 * Mutable holder of the chat card data, with a plain getter and setter for each field and no
 * validation.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * The goods or order card sent in a customer-service chat: shop, goods and price.
 */
public class RcloudStoreGoodsBean {

    private String shop_name;
    /**
     * goods_id and shop_id are strings, so a numeric id must be parsed before it is compared as a
     * number.
     */
    private String goods_id;
    private String title;
    private String avatar;
    private String shop_logo;
    /**
     * An int flag that reads as 0 until it is set.
     */
    private int is_typ_goods;
    /**
     * The price is kept as text, so it is shown exactly as given and must be parsed before any
     * arithmetic.
     */
    private String price;
    private String shop_id;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public int getIs_typ_goods() {
        return is_typ_goods;
    }

    public void setIs_typ_goods(int is_typ_goods) {
        this.is_typ_goods = is_typ_goods;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
