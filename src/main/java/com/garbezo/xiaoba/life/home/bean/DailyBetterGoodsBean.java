/*
 * Models the daily good-goods product list: DataBean wraps ListBean rows that combine product
 * fields (id, name, thumbnail, activity price, offer flags, sales volume, tag icon) with the
 * owning shop's id, name, logo and self id, so one row carries both product and shop data.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 每日好货商品列表
 */
public class DailyBetterGoodsBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String thumb;
            private String activity_min_price;
            /**
             * Both flags are Strings where "1" marks yes; an unset flag is null, so equality
             * checks should put the constant first.
             */
            private String discount;//是否有满减（1是）
            private String postage_free;//是否有免邮（1是）
            /**
             * Sales volume is a String, not a number, so parse it before comparing or summing
             * rows.
             */
            private String sales_volume;
            private String self_id;
            private String shop_id;
            private String shop_name;
            private String logo;
            /**
             * tag_icon is a String reference, null when not set.
             */
            private String tag_icon;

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

            public String getSelf_id() {
                return self_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getTag_icon() {
                return tag_icon;
            }
        }
    }
}
