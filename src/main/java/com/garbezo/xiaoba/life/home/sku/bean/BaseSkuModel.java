package com.garbezo.xiaoba.life.home.sku.bean;

/**
 * One sku (or, in the result of {@link com.garbezo.xiaoba.life.home.sku.Sku#skuCollection}, one
 * combination of spec values): its price, stock, id and image.
 */
public class BaseSkuModel {
    private double price;
    private int stock;
    private String skuId;
    private String imageUrl;

    public BaseSkuModel(double price, int stock, String skuId, String imageUrl) {
        this.price = price;
        this.stock = stock;
        this.skuId = skuId;
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
