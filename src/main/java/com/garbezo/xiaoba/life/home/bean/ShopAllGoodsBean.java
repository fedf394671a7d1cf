/*
 * Holds shop goods. ListBean wraps DataBean entries with id, name, thumbnail, minimum and maximum
 * activity prices, strikeout price, discount and postage flags, sales volume and ship location,
 * all as strings.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺商品列表
 */
public class ShopAllGoodsBean {

    public static class ListBean {
        /**
         * Entries sit under data here but under list in OrdinaryShopGoodsBean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String thumb;
            private String activity_min_price;
            /**
             * Paired with activity_min_price to give a price range. Both are strings, so comparing
             * them needs parsing, because in text order "9" sorts above "10".
             */
            private String activity_max_price;
            private String strikeout_price;
            /**
             * A string flag here, unlike the int flags in HomeSubpageGoodsBean.
             */
            private String discount;//是否满减
            private String postage_free;//是否包邮
            /**
             * Sales volume is text here, so it must be parsed before any arithmetic.
             */
            private String sales_volume;
            private String ship_province;
            private String ship_city;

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

            public String getActivity_max_price() {
                return activity_max_price;
            }

            public String getStrikeout_price() {
                return strikeout_price;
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

            public String getShip_province() {
                return ship_province;
            }

            public String getShip_city() {
                return ship_city;
            }
        }
    }
}
