/*
 * Holds the list of free-get goods, each with its thumbnail, price, id and name, all read through
 * getters only.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

/**
 * The goods a member can get free by sharing.
 */
public class FreeGetBean {

    /**
     * Null until assigned.
     */
    private List<freeGetInfo> list;

    public List<freeGetInfo> getList() {
        return list;
    }

    public static class freeGetInfo {

        private String goods_thumb;
        /**
         * The price is kept as a string, so it is shown as given and must be parsed before any
         * arithmetic.
         */
        private String goods_price;
        private int goods_id;
        private String goods_name;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
