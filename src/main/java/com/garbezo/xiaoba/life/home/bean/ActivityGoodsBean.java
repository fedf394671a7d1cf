/*
 * Holds the goods list of a shop activity detail: DataBean wraps a list of ListBean rows, each
 * carrying id, name, thumbnail, activity price, two offer flags and the shipping province and
 * city, all read through getters with no setters.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺活动详情的商品列表
 */
public class ActivityGoodsBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String thumb;
            /**
             * The activity price is kept as a String, so it must be parsed before any arithmetic;
             * a null or non-numeric value is not checked here.
             */
            private String activity_min_price;
            /**
             * Both flags are Strings, so compare them as text with the constant first, since an
             * unset field is null.
             */
            private String discount;//是否满减（1是）
            private String postage_free;//是否包邮（1是）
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

            public String getDiscount() {
                return discount;
            }

            public String getPostage_free() {
                return postage_free;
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
