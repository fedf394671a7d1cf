/*
 * Holds the recommended goods for a shop home page. ListBean wraps a list of DataBean entries.
 * Each entry has an id, name, thumbnail, activity price, discount and free-postage flags and a
 * sales volume, all as strings.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺首页推荐商品
 */
public class OrdinaryShopGoodsBean {

    public static class ListBean {
        /**
         * Here the wrapper is named ListBean and the entries DataBean, the reverse of most beans
         * in this package.
         */
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String thumb;
            private String activity_min_price;
            /**
             * These flags are strings here, while HomeSubpageGoodsBean uses ints for the same
             * names, so they are checked by comparing text.
             */
            private String discount;
            private String postage_free;
            private String sales_volume;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getPostage_free() {
                return postage_free;
            }

            public String getSales_volume() {
                return sales_volume;
            }
        }
    }
}
