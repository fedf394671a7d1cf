/*
 * Data holder for one page of subcategory goods. It has only private fields with getters and no
 * setters or constructor, so the fields get values only through reflection-based parsing and
 * otherwise stay null.
 */
package com.garbezo.xiaoba.life.activity.supermarket.bean;

import java.util.List;

/**
 * The goods of a supermarket subcategory, one page.
 */
public class MaketSecondCategoryGoodsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A goods item. */
    public static class DataBean {
        private String id;
        private String title;
        private String thumb;
        /**
         * The price is kept as text. Any sum or comparison must parse it first, and may find it
         * null.
         */
        private String marketprice;
        private String storeid;
        private String is_self_support;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getStoreid() {
            return storeid;
        }

        public String getIs_self_support() {
            return is_self_support;
        }
    }
}
