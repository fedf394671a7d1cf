/*
 * Holds the recommended goods as a list of rows. Each row has an id, a name, a thumbnail, and
 * price and sales figures kept as strings, plus two int flags.
 */
package com.garbezo.xiaoba.life.business.bean;

import java.util.List;

/**
 * 推荐商品列表（二级页面底部商品）
 */
public class RecommendGoodsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String thumb;
        /**
         * Prices and sales volume are strings as received, so any arithmetic needs parsing first
         * and may meet null.
         */
        private String activity_min_price;
        private String strikeout_price;
        private String sales_volume;
        /**
         * Both flags use 1 for yes; an absent value reads as 0, which counts as no.
         */
        private int discount;//1: 有满减
        private int postage_free;//1: 包邮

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

        public String getStrikeout_price() {
            return strikeout_price;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public int getDiscount() {
            return discount;
        }

        public int getPostage_free() {
            return postage_free;
        }
    }
}
