/*
 * Holds one page of category-page goods plus the last page number. Each ListBean supplies the data
 * for one goods card: name, thumbnail, activity price, discount and postage flags, sales count,
 * ship location, shop name and tag icon. The price stays a string while the counts and flags are
 * ints.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 分类页的商品列表
 */
public class HomeSubpageGoodsBean {

    public static class GoodsBean {
        /**
         * Paging bound as an int; it reads 0 when not filled, because int fields default to 0.
         */
        private int last_page;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String thumb;
            private String activity_min_price;
            /**
             * These flags are ints here but strings in the shop goods beans, so checks against
             * them differ in form between the beans.
             */
            private int discount;//1: 有满减
            private int postage_free;//1: 包邮
            /**
             * Sales count is an int while the price stays a string, so only the count can be used
             * in arithmetic without parsing.
             */
            private int sales_volume;
            private String ship_province;
            private String ship_city;
            private String shop_name;
            private String tag_icon;

            public int getId() {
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

            public int getDiscount() {
                return discount;
            }

            public int getPostage_free() {
                return postage_free;
            }

            public int getSales_volume() {
                return sales_volume;
            }

            public String getShip_province() {
                return ship_province;
            }

            public String getShip_city() {
                return ship_city;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getTag_icon() {
                return tag_icon;
            }
        }
    }
}
