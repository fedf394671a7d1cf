/*
 * Data holder for a category page: a list of subcategory groups, each carrying its own list of
 * goods. It has no setters or constructor, so its values come only from reflection-based parsing.
 * Any field or list the reply leaves out stays null.
 */
package com.garbezo.xiaoba.life.activity.supermarket.bean;

import java.util.List;

/**
 * The groups of a supermarket category page: each subcategory with a few of its goods.
 */
public class MarketSecondPageDefaultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A subcategory and some of its goods. */
    public static class DataBean {
        private String id;
        private String name;
        private String description;
        /**
         * May be null when a group comes with no goods. Callers must check before iterating.
         */
        private List<CustomCateGoodsBean> customCateGoods;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<CustomCateGoodsBean> getCustomCateGoods() {
            return customCateGoods;
        }

        /** A goods item. */
        public static class CustomCateGoodsBean {
            private String id;
            private String title;
            private String thumb;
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
}
