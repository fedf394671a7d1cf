/*
 * Carries one scanned goods record: machine and goods ids, name, image, price, stock, shop id and
 * an upgrade value, as plain fields with getters and setters. Three getters substitute "" for null
 * or empty text; the rest return stored values as they are.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import android.text.TextUtils;

public class OfflineMachineScanBean {

    private String machine_id;
    private String goods_id;
    private String goods_name;
    private String thumb;
    /**
     * is_point and inventory_number are ints, so an absent value reads as 0 rather than null.
     */
    private int is_point;
    private String sale_price;
    private int inventory_number;
    private String shop_id;

    /**
     * Kept as a String rather than a numeric or boolean flag, and returned as stored, possibly
     * null.
     */
    private String forced_upgrade;

    public String getForced_upgrade() {
        return forced_upgrade;
    }

    public void setForced_upgrade(String forced_upgrade) {
        this.forced_upgrade = forced_upgrade;
    }

    /**
     * Returns "" when shop_id is null or empty, as getThumb and getSale_price do; machine_id,
     * goods_id and goods_name have no such guard and can be null.
     */
    public String getShop_id() {
        if (TextUtils.isEmpty(shop_id)) {
            return "";
        }
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumb() {
        if (TextUtils.isEmpty(thumb)) {
            return "";
        }
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getIs_point() {
        return is_point;
    }

    public void setIs_point(int is_point) {
        this.is_point = is_point;
    }

    public String getSale_price() {
        if (TextUtils.isEmpty(sale_price)) {
            return "";
        }
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public int getInventory_number() {
        return inventory_number;
    }

    public void setInventory_number(int inventory_number) {
        this.inventory_number = inventory_number;
    }
}
